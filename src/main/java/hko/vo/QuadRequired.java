/*
 * Groups four values of independent types that are meant to be non-null. The NonNull marks guide
 * lint checks only: nothing here rejects null at run time, and the fields are public.
 */
package hko.vo;

import androidx.annotation.NonNull;

public final class QuadRequired<T, E, R, S>{
	public T data;
	public E data2;
	public R data3;
	public S data4;

	/**
	 * Stores the four arguments in order with no null check. There is no empty constructor, so all
	 * four must be given.
	 */
	public QuadRequired(@NonNull T data, @NonNull E data2, @NonNull R data3, @NonNull S data4) {
		this.data = data;
		this.data2 = data2;
		this.data3 = data3;
		this.data4 = data4;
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
	public R getData3() {
		return data3;
	}

	@NonNull
	public S getData4() {
		return data4;
	}

	public void setData(@NonNull T data) {
		this.data = data;
	}

	public void setData2(@NonNull E data) {
		this.data2 = data;
	}

	public void setData3(R data) {
		this.data3 = data;
	}

	public void setData4(S data) {
		this.data4 = data;
	}
}
