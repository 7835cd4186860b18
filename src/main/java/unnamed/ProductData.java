/*
 * Value object wrapping a product id. Two instances are equal when their ids are equal, and the
 * hash is the id's hash XORed with a fixed constant.
 */
package unnamed;

public final class ProductData {
	public final Integer productId;

	public ProductData(Integer productId) {
		this.productId = productId;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ProductData) {
			ProductData other = (ProductData) o;
			return productId.equals(other.productId);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return productId.hashCode() ^ 0xf4243;
	}

	@Override
	public final String toString() {
		return "ProductData{productId=" + productId + "}";
	}
}
