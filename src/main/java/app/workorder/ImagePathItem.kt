package app.workorder

/**
 * itemType defaults from imagePath: empty gives 0, otherwise 1.
 */
class ImagePathItem(
    val imagePath: String = "",

    //展示类型 1:展示图片 0:上传图片
    val itemType: Int = if (imagePath.isNotEmpty()) 1 else 0
)
