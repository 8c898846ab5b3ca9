/*
 * Header with type 0x02, an empty body and length 0.
 */
package app.report.packet;

public final class EmptyHeader extends Header2 {

	@Override
	public void prepare() throws Exception {
		this.type = 0x02;
		this.body = new byte[0];
		this.length = (byte) this.body.length;
	}

}
