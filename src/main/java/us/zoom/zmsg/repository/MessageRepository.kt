/*
 * Where the sender hands the messages it builds; one repository serves one send.
 */
package us.zoom.zmsg.repository

class MessageRepository
