/*
 * Holds four values of independent types, any of which may be null, so one method can hand back up
 * to four results at once. Fields are public, and the accessors just read or assign.
 */
package hko.vo;

import androidx.annotation.Nullable;

public final class QuadOptional<T, E, R, S>{
	public T data;
	public E data2;
	public R data3;
	public S data4;
	
	/**
	 * Leaves all four slots null until they are set.
	 */
	public QuadOptional() {

	}

	public QuadOptional(@Nullable T data, @Nullable E data2,@Nullable R data3,@Nullable S data4) {
		this.data = data;
		this.data2 = data2;
		this.data3 = data3;
		this.data4 = data4;
	}

	@Nullable
	public T getData() {
		return data;
	}

	@Nullable
	public E getData2() {
		return data2;
	}

	@Nullable
	public R getData3(){
		return data3;
	}

	@Nullable
	public S getData4(){
		return data4;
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

	public void setData4(S data){
		this.data4 = data;
	}
}
