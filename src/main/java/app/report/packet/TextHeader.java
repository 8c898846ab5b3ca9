/*
 * Header of type 0x01 carrying text as UTF-8; the length byte wraps past 255, so a 300-byte body
 * stores 44.
 */
package app.report.packet;

public final class TextHeader extends Header2 {

	public final String text;

	public TextHeader(String text) {
		this.text = text;
	}

	@Override
	public void prepare() throws Exception {
		this.type = 0x01;
		this.body = this.text.getBytes("UTF-8");
		this.length = (byte) this.body.length;
	}

}
