package dao;

/**
 * Room DAO of the social_group_discount table; the app reaches the table through no query of its own.
 */
public interface SocialGroupDiscountDao {
}
