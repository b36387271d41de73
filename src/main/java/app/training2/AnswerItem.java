package app.training2;

/**
 * One answer of a training evaluation or review: the question id, the essay text and the chosen
 * choice id, sent as training_question[n][...] parts on submit.
 */
public class AnswerItem {
    private String questionId;
    private String answerEssay;
    private String choiceId;

    public AnswerItem(String questionId, String answerEssay, String choiceId) {
        this.questionId = questionId;
        this.answerEssay = answerEssay;
        this.choiceId = choiceId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswerEssay() {
        return answerEssay;
    }

    public void setAnswerEssay(String answerEssay) {
        this.answerEssay = answerEssay;
    }

    public String getChoiceId() {
        return choiceId;
    }

    public void setChoiceId(String choiceId) {
        this.choiceId = choiceId;
    }
}
