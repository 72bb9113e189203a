package transformation

import coil.transform.CircleCropTransformation
import coil.transform.Transformation

/** Crops a profile picture to the round avatar shape. */
class AvatarTransformation : Transformation by CircleCropTransformation()
