/*
 * Stand-in for the channel's game SDK: a paid order. The stand-in pays nothing, so it makes none.
 */
package cn.uc.gamesdk.info;

public class OrderInfo {
}
