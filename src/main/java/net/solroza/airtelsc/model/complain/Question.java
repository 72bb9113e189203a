/*
 * Single question record read from JSON, holding its text in two fields along with an answer type,
 * a sequence, a required flag, a child value and an id, all of them nullable.
 */
package net.solroza.airtelsc.model.complain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Question {
        public static final int $stable = 8;
        @SerializedName("answer_type")
        @Expose
        private String answerType;
        /**
         * child_question is a String like the other text fields, so Gson expects a JSON string
         * there and fails if it meets an object.
         */
        @SerializedName("child_question")
        @Expose
        private String childQuestion;
        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("question_bd")
        @Expose
        private String questionBd;
        /**
         * The sequence is kept as a String, so sorting by it compares text: "10" sorts before "2"
         * unless the values are parsed to numbers first.
         */
        @SerializedName("question_sequence")
        @Expose
        private String questionSequence;
        /**
         * Boolean has three states: true, false, and null when the key is absent; unboxing null
         * into a boolean throws.
         */
        @SerializedName("required")
        @Expose
        private Boolean required;
        @SerializedName("triplet_id")
        @Expose
        private String tripletId;

        public final String getAnswerType() {
            return answerType;
        }

        public final String getChildQuestion() {
            return childQuestion;
        }

        public final String getQuestion() {
            return question;
        }

        public final String getQuestionBd() {
            return questionBd;
        }

        public final String getQuestionSequence() {
            return questionSequence;
        }

        public final Boolean getRequired() {
            return required;
        }

        public final String getTripletId() {
            return tripletId;
        }

        public final void setAnswerType(String answerType) {
            this.answerType = answerType;

        }

        public final void setChildQuestion(String childQuestion) {
            this.childQuestion = childQuestion;

        }

        public final void setQuestion(String question) {
            this.question = question;

        }

        public final void setQuestionBd(String questionBd) {
            this.questionBd = questionBd;

        }

        public final void setQuestionSequence(String questionSequence) {
            this.questionSequence = questionSequence;

        }

        /**
         * The parameter is named mandatory, but it sets the required field, which is read and
         * written under the key required.
         */
        public final void setRequired(Boolean mandatory) {
            this.required = mandatory;
        }

        public final void setTripletId(String tripletId) {
            this.tripletId = tripletId;
        }
}
