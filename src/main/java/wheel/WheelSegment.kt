package wheel

/** One slice of the [LuckyWheelView]: its label and fill colour. */
class WheelSegment {
    var text: String = ""
    var color: Int = 0
}
