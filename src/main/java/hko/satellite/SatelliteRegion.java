/*
 * Groups three SatelliteByType entries for one region by image type: infrared, truecolor and dc.
 * Each is built in the constructor so callers can reach interval data without null checks.
 */
package hko.satellite;

class SatelliteRegion{

	private SatelliteByType infrared;
	private SatelliteByType truecolor;
	private SatelliteByType dc;
	
	public SatelliteRegion(){
		infrared = new SatelliteByType();
		truecolor = new SatelliteByType();
		dc = new SatelliteByType();
	}
	
	public SatelliteByType getInfrared() {
		return infrared;
	}
	
	public void setInfrared(SatelliteByType infrared) {
		this.infrared = infrared;
	}
	
	public SatelliteByType getTruecolor() {
		return truecolor;
	}
	
	public void setTruecolor(SatelliteByType truecolor) {
		this.truecolor = truecolor;
	}
	
	public SatelliteByType getDc() {
		return dc;
	}
	
	public void setDc(SatelliteByType dc) {
		this.dc = dc;
	}
	
}
