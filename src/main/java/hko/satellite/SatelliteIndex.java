/*
 * Root of the satellite lookup tree, holding three region entries created eagerly. A chain such as
 * getEa().getInfrared().getHr24() therefore works on a new index.
 */
package hko.satellite;

class SatelliteIndex{

	private SatelliteRegion gdc;
	private SatelliteRegion sc;
	private SatelliteRegion ea;
	
	public SatelliteIndex(){
		gdc = new SatelliteRegion();
		sc = new SatelliteRegion();
		ea = new SatelliteRegion();
	}
	
	public SatelliteRegion getGdc() {
		return gdc;
	}
	
	public void setGdc(SatelliteRegion gdc) {
		this.gdc = gdc;
	}
	
	public SatelliteRegion getSc() {
		return sc;
	}
	
	public void setSc(SatelliteRegion sc) {
		this.sc = sc;
	}
	
	public SatelliteRegion getEa() {
		return ea;
	}
	
	public void setEa(SatelliteRegion ea) {
		this.ea = ea;
	}
	
}
