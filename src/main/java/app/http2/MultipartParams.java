/*
 * Marker type: params of this class make a POST send multipart/form-data.
 */
package app.http2;

public class MultipartParams extends BaseParams {
}
