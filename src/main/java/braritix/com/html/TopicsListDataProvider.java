/*
 * Holds the data for one list row: a serial number, a topic title and a connectivity flag, all
 * kept as strings. The constructor sets all three, and getters and setters read or replace them.
 * Each construction writes a Tracer warning to the log.
 */
package braritix.com.html;

import android.util.Log;

public class TopicsListDataProvider
{

    private String sr_no;
    private String topic;
    private String internet_flag;

    public String getinternet_flag()
    {
        return internet_flag;
    }
    public void setinternet_flag(String internet_flag)
    {
        this.internet_flag = internet_flag;
    }
    public String getsr_no() {
        return sr_no;
    }

    public void setsr_no(String sr_no) {
        this.sr_no = sr_no;
    }

    public String gettopic() {
        return topic;
    }

    public void settopic(String topic) {
        this.topic = topic;
    }
    public TopicsListDataProvider(String sr_no, String topic,String internet_flag) {
        this.sr_no = sr_no;
        this.topic = topic;
        this.internet_flag = internet_flag;
Log.w("Tracer","TopicsListDataProvider Class accessed");
    }

}
