/*
 * Trailer with type 0x00 and an empty body.
 */
package app.report.packet;

public final class EmptyTrailer extends Trailer {

	@Override
	public void prepare() {
		this.type = 0x00;
		this.body = new byte[0];
	}

}
