/*
 * Supplies the SQL text for a set of Room shared statements, one fixed DELETE or UPDATE per
 * integer kind, covering bookmark, history, cleaner, quiz and work-tracking tables. Room calls
 * createQuery when it compiles the statement and reuses the compiled form. Callers acquire it,
 * bind each ? in left-to-right order starting at index 1, execute it, then release it.
 */
package app.database.async;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUpdateStatement extends SharedSQLiteStatement {
    /**
     * Set at construction and never changed, so an instance always produces the same SQL. Values 0
     * to 28 select a listed query, and every other value, negative ones included, falls to the
     * default.
     */
    public final int kind;

    public DeleteUpdateStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Takes three arguments: the new url, the new urlTitle, then the createTime that
                // identifies the row to rewrite.
                return "UPDATE book_marks SET  url = ? ,urlTitle =? WHERE createTime = ? ";
            case 1:
                return "DELETE FROM book_marks WHERE url = ? and urlTitle =?";
            case 2:
                return "DELETE FROM book_marks";
            case 3:
                return "delete from file_conversion";
            case 4:
                return "DELETE FROM tab_news";
            case 5:
                return "DELETE FROM notification_cleaner";
            case 6:
                return "DELETE FROM notification_cleaner WHERE time < ?";
            case 7:
                return "DELETE FROM table_search_history";
            case 8:
                return "DELETE FROM tab_history WHERE id = ?";
            case 9:
                return "DELETE FROM tab_history WHERE privateMode = ?";
            case 10:
                return "DELETE FROM tab_video WHERE id = ?";
            case 11:
                return "DELETE FROM tab_video";
            case 12:
                return "DELETE FROM web_history WHERE url = ?";
            case 13:
                return "DELETE FROM web_history";
            case 14:
                return "DELETE FROM game_quiz_choice WHERE id = ?";
            case 15:
                return "DELETE FROM game_quiz_choice";
            case 16:
                return "DELETE FROM  game_quiz_single_choice WHERE id = ?";
            case 17:
                return "DELETE FROM  game_quiz_single_choice";
            case 18:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 19:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 20:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 21:
                return "DELETE FROM WorkProgress";
            case 22:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 23:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 24:
                // The literal equals Long.MAX_VALUE. The override is reset only when both the id
                // and the override generation match the two bound values.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 25:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 26:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 27:
                // Deletes rows in states 2, 3 or 5 only when the dependency subquery counts no
                // dependent work whose own state is outside that set. It takes no arguments.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 28:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            default:
                // Any kind outside 0 to 28 lands here, binding stop_reason first and id second.
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
        }
    }
}
