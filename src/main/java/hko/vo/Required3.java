/*
 * Bundles three values of independent types marked non-null, with public fields and plain
 * accessors. The annotations are lint hints only, and no null check runs.
 */
package hko.vo;

import androidx.annotation.NonNull;

public final class Required3<T, E, S>{
	public T data;
	public E data2;
	public S data3;

	/**
	 * There is no empty constructor, so all three values must be given at creation.
	 */
	public Required3(@NonNull T data, @NonNull E data2, @NonNull S data3) {
		this.data = data;
		this.data2 = data2;
		this.data3 = data3;
	}

	@NonNull
	public T getData() {
		return data;
	}

	@NonNull
	public E getData2() {
		return data2;
	}

	@NonNull
	public S getData3() {
		return data3;
	}

	public void setData(@NonNull T data) {
		this.data = data;
	}

	public void setData2(@NonNull E data) {
		this.data2 = data;
	}

	public void setData3(@NonNull S data) {
		this.data3 = data;
	}

}
