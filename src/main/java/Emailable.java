/**
 * Lets an object email its details; EmailDialog treats true as success.
 */
public interface Emailable
{
   public boolean email(String fromEmailAddress, String toEmailAddress, String emailTitle);
   public boolean email(String toEmailAddress, String emailTitle);
}
