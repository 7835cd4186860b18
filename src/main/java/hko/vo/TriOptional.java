/*
 * Holds three values of independent types, each allowed to be null, so one call can return up to
 * three results. Fields are public, and the accessors just read or assign.
 */
package hko.vo;

import androidx.annotation.Nullable;

public final class TriOptional<T, E, R>{
	public T data;
	public E data2;
	public R data3;
	
	/**
	 * All three slots stay null until they are set.
	 */
	public TriOptional() {

	}

	public TriOptional(@Nullable T data, @Nullable E data2,@Nullable R data3) {
		this.data = data;
		this.data2 = data2;
		this.data3 = data3;
	}

	@Nullable
	public T getData() {
		return data;
	}

	@Nullable
	public E getData2() {
		return data2;
	}
	public R getData3(){
		return data3;
	}

	public void setData(@Nullable T data){
		this.data = data;
	}

	public void setData2(@Nullable E data){
		this.data2 = data;
	}

	public void setData3(R data){
		this.data3 = data;
	}
}
