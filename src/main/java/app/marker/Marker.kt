package app.marker

/**
 * 标记接口，用于标记实现类
 */
interface Marker
