/*
 * Holds three interval entries for one image type, each created empty by the constructor. Getters
 * return non-null values unless a setter has stored null, and setters replace a whole entry rather
 * than copying it.
 */
package hko.satellite;

class SatelliteByType{

	private SatelliteByTypeByInterval hr6;
	private SatelliteByTypeByInterval hr12;
	private SatelliteByTypeByInterval hr24;
	
	public SatelliteByType(){
		hr6 = new SatelliteByTypeByInterval();
		hr12 = new SatelliteByTypeByInterval();
		hr24 = new SatelliteByTypeByInterval();
	}
	
	public SatelliteByTypeByInterval getHr6() {
		return hr6;
	}
	
	public void setHr6(SatelliteByTypeByInterval hr6) {
		this.hr6 = hr6;
	}
	
	public SatelliteByTypeByInterval getHr12() {
		return hr12;
	}
	
	public void setHr12(SatelliteByTypeByInterval hr12) {
		this.hr12 = hr12;
	}
	
	public SatelliteByTypeByInterval getHr24() {
		return hr24;
	}
	
	public void setHr24(SatelliteByTypeByInterval hr24) {
		this.hr24 = hr24;
	}	
}
