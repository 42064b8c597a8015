/*
 * Maps one row of the CENSAP_TEMPLATE_ITEM table to a Java object and moves it to and from the
 * database over a JDBC Connection that the caller supplies. Each column is held as three fields: a
 * value, a null flag and a modified flag. The setters raise the modified flag, and insert and
 * update turn only flagged columns into SQL. loadResultSet, insert, insertAll and a successful
 * update clear the flags again. Optimistic locking runs through the OPTIMIST_LOCK column: inserts
 * write 1, update writes the next version while matching the old one, and delete matches the
 * current one. Static helpers build SELECT, COUNT, SUM, MAX and MIN queries from WHERE and ORDER
 * BY text supplied by the caller, and SQLIterator streams rows one at a time.
 */
package com.cydenex.ocen.sap.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

/**
 * There is no explicit constructor, so a new instance has every null flag true and every modified
 * flag false. Inserting a fresh object with insert therefore writes only CREATE_DATE and
 * OPTIMIST_LOCK. The object holds no Connection: each persistence method takes one as an argument
 * and never closes it.
 */
public class CensapTemplateItem  {

	/**
	 * Fixed statement used by insertAll. It lists all 31 columns in the exact order insertAll
	 * binds them. Adding a column means adding it here and adding a bind step there at the same
	 * position, with OPTIMIST_LOCK kept last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_TEMPLATE_ITEM(ID_ITEM,ID_BLOCK,NAME,ORDEN,ID_ITEM_TYPE,NEW_PAGE,TEXT_BLOCK,TITLE,ID_ANNOTATION,CHARACT_CODE,TEXT_FORMAT,IMAGE_PATH,SIPAD_LOCATION,ID_IMAGE_REFERENCE,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,FIRST_COLUMN_TYPE,ELEM_INVASO,PARAM_INVASO,NOM_STRUCT,NOM_STRUCT2,NOM_STRUCT3,NOM_STRUCT4,NOM_STRUCT5,EMPTY_REGS,PERIODO,MEDICIONES_PER,N_DECIMAL_INVASO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Used by delete. The row is removed only if both the id and the lock version held by the
	 * object still match, so a row changed since it was read is left in place and delete sees zero
	 * affected rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENSAP_TEMPLATE_ITEM WHERE ID_ITEM=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read to fetch rows by ID_ITEM. SELECT * works here because loadResultSet reads
	 * columns by name, not by position.
	 */
	private static final String SQL_READ = "SELECT * FROM CENSAP_TEMPLATE_ITEM WHERE ID_ITEM=?";

	/**
	 * The Null flag says the column is SQL NULL; it stays true until a setter or loadResultSet
	 * gives it a value. The Modified flag says the next insert or update must write the column.
	 * While the Null flag is true, numeric fields hold 0 and boolean fields hold false.
	 */
	private long idItem;
  private boolean idItemNull = true;
  private boolean idItemModified = false;
  private long idBlock;
  private boolean idBlockNull = true;
  private boolean idBlockModified = false;
  private String name;
  private boolean nameNull = true;
  private boolean nameModified = false;
  private long orden;
  private boolean ordenNull = true;
  private boolean ordenModified = false;
  private long idItemType;
  private boolean idItemTypeNull = true;
  private boolean idItemTypeModified = false;
  /**
   * Held as a boolean but stored as a number: insert, insertAll and update all write 1 for true
   * and 0 for false.
   */
  private boolean newPage;
  private boolean newPageNull = true;
  private boolean newPageModified = false;
  private String textBlock;
  private boolean textBlockNull = true;
  private boolean textBlockModified = false;
  private String title;
  private boolean titleNull = true;
  private boolean titleModified = false;
  private long idAnnotation;
  private boolean idAnnotationNull = true;
  private boolean idAnnotationModified = false;
  private String charactCode;
  private boolean charactCodeNull = true;
  private boolean charactCodeModified = false;
  private String textFormat;
  private boolean textFormatNull = true;
  private boolean textFormatModified = false;
  private String imagePath;
  private boolean imagePathNull = true;
  private boolean imagePathModified = false;
  private String sipadLocation;
  private boolean sipadLocationNull = true;
  private boolean sipadLocationModified = false;
  private long idImageReference;
  private boolean idImageReferenceNull = true;
  private boolean idImageReferenceModified = false;
  /**
   * Row version for optimistic locking. insert and insertAll set it to 1. update raises it by one
   * up to 99 and then wraps back to 1. update and delete touch the row only if the stored version
   * equals this value.
   */
  private long optimistLock;
  private boolean optimistLockNull = true;
  private boolean optimistLockModified = false;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private boolean updateProgramModified = false;
  private String updateUser;
  private boolean updateUserNull = true;
  private boolean updateUserModified = false;
  /**
   * When this was never set, insert fills it with the current time, so rows written by insert
   * always get a CREATE_DATE. insertAll applies no such default.
   */
  private Date createDate;
  private boolean createDateNull = true;
  private boolean createDateModified = false;
  /**
   * Filled either by setUpdateDate, which keeps the value returned by
   * SQLLanguageHelper.simpleDateWithoutTime, or by setUpdateDateExtended, which keeps the argument
   * unchanged.
   */
  private Date updateDate;
  private boolean updateDateNull = true;
  private boolean updateDateModified = false;
  private long firstColumnType;
  private boolean firstColumnTypeNull = true;
  private boolean firstColumnTypeModified = false;
  private long elemInvaso;
  private boolean elemInvasoNull = true;
  private boolean elemInvasoModified = false;
  private String paramInvaso;
  private boolean paramInvasoNull = true;
  private boolean paramInvasoModified = false;
  private String nomStruct;
  private boolean nomStructNull = true;
  private boolean nomStructModified = false;
  private String nomStruct2;
  private boolean nomStruct2Null = true;
  private boolean nomStruct2Modified = false;
  private String nomStruct3;
  private boolean nomStruct3Null = true;
  private boolean nomStruct3Modified = false;
  private String nomStruct4;
  private boolean nomStruct4Null = true;
  private boolean nomStruct4Modified = false;
  private String nomStruct5;
  private boolean nomStruct5Null = true;
  private boolean nomStruct5Modified = false;
  private long emptyRegs;
  private boolean emptyRegsNull = true;
  private boolean emptyRegsModified = false;
  private long periodo;
  private boolean periodoNull = true;
  private boolean periodoModified = false;
  private long medicionesPer;
  private boolean medicionesPerNull = true;
  private boolean medicionesPerModified = false;
  /**
   * Held, bound and read as text (VARCHAR through setString and getString), not as a number.
   */
  private String nDecimalInvaso;
  private boolean nDecimalInvasoNull = true;
  private boolean nDecimalInvasoModified = false;


	/**
	 * Returns 0 when the column is null, so call isNullIdItem to tell a stored 0 from a null.
	 */
	public long getIdItem() {
		return idItem;
	}

	/**
	 * Clears the null flag and marks the column for the next insert or update. update also binds
	 * this field in its WHERE clause to find the row.
	 */
	public void setIdItem(long _idItem) {
		idItem = _idItem;
		idItemModified = true;
		idItemNull = false;
	}

	/**
	 * Zeroes the held value and marks the column, so the next insert or update writes ID_ITEM as
	 * SQL NULL.
	 */
	public void setNullIdItem() {
    idItem = 0L;
    idItemModified = true;
    idItemNull = true;
	}

	/**
	 * Returns the accumulated value of IdItem over the rows matching _where.
	 */
  public static double sumIdItem(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_ITEM");
  }

	/**
	 * Checks for a null value of IdItem
	 */
	public boolean isNullIdItem() {
  	return idItemNull;
	}


	/**
	 * Returns 0 for a null column; isNullIdBlock tells the two apart.
	 */
	public long getIdBlock() {
		return idBlock;
	}

	/**
	 * Any long is accepted, including 0 and negatives. The column is marked so that insert and
	 * update include it.
	 */
	public void setIdBlock(long _idBlock) {
		idBlock = _idBlock;
		idBlockModified = true;
		idBlockNull = false;
	}

	/**
	 * Marks ID_BLOCK to be written as SQL NULL. The held value is reset to 0 so getIdBlock stays
	 * predictable.
	 */
	public void setNullIdBlock() {
    idBlock = 0L;
    idBlockModified = true;
    idBlockNull = true;
	}

	/**
	 * Returns the accumulated value of IdBlock over the rows matching _where.
	 */
  public static double sumIdBlock(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_BLOCK");
  }

	/**
	 * Checks for a null value of IdBlock
	 */
	public boolean isNullIdBlock() {
  	return idBlockNull;
	}


	/**
	 * Both a Java null and the literal text null read back as an empty string, so this getter
	 * never returns null. Use isNullName to learn whether the column is SQL NULL.
	 */
	public String getName() {
  	if (name == null) {
    	return "";
  	}
  	else if (name.equals("null")) {
    	return "";
  	}
  	else {
  		return name;
  	}
	}

	/**
	 * Passing null has the same effect as setNullName: the null flag follows the argument, and the
	 * column is still marked for writing.
	 */
	public void setName(String _name) {
		name = _name;
		nameModified = true;
		nameNull = (name == null);
	}

	/**
	 * Marks NAME to be sent as a VARCHAR null on the next insert or update.
	 */
	public void setNullName() {
    name = null;
    nameModified = true;
    nameNull = true;
	}

	/**
	 * Checks for a null value of Name
	 */
	public boolean isNullName() {
  	return nameNull;
	}


	/**
	 * Returns 0 when ORDEN is null; check isNullOrden before treating 0 as a real position.
	 */
	public long getOrden() {
		return orden;
	}

	/**
	 * Marks ORDEN as set and pending. The value is written as given, with no range check.
	 */
	public void setOrden(long _orden) {
		orden = _orden;
		ordenModified = true;
		ordenNull = false;
	}

	/**
	 * Sends ORDEN as SQL NULL on the next write and resets the held value to 0.
	 */
	public void setNullOrden() {
    orden = 0L;
    ordenModified = true;
    ordenNull = true;
	}

	/**
	 * Returns the accumulated value of Orden over the rows matching _where.
	 */
  public static double sumOrden(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ORDEN");
  }

	/**
	 * Checks for a null value of Orden
	 */
	public boolean isNullOrden() {
  	return ordenNull;
	}


	/**
	 * Returns 0 for a null column; use isNullIdItemType to distinguish.
	 */
	public long getIdItemType() {
		return idItemType;
	}

	/**
	 * Clears the null flag and queues the column for the next insert or update.
	 */
	public void setIdItemType(long _idItemType) {
		idItemType = _idItemType;
		idItemTypeModified = true;
		idItemTypeNull = false;
	}

	/**
	 * Queues ID_ITEM_TYPE to be written as NULL and zeroes the held value.
	 */
	public void setNullIdItemType() {
    idItemType = 0L;
    idItemTypeModified = true;
    idItemTypeNull = true;
	}

	/**
	 * Returns the accumulated value of IdItemType over the rows matching _where.
	 */
  public static double sumIdItemType(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_ITEM_TYPE");
  }

	/**
	 * Checks for a null value of IdItemType
	 */
	public boolean isNullIdItemType() {
  	return idItemTypeNull;
	}


	/**
	 * Returns false both for a stored 0 and for a null column; isNullNewPage tells them apart.
	 */
	public boolean getNewPage() {
		return newPage;
	}

	/**
	 * The flag is sent as 1 or 0 by the write methods, not as an SQL boolean.
	 */
	public void setNewPage(boolean _newPage) {
		newPage = _newPage;
		newPageModified = true;
		newPageNull = false;
	}

	/**
	 * Marks the column to be written as a NUMERIC null, and resets the held value to false.
	 */
	public void setNullNewPage() {
    newPage = false;
    newPageModified = true;
    newPageNull = true;
	}

	/**
	 * Returns the accumulated value of NewPage over the rows matching _where.
	 */
  public static double sumNewPage(Connection _connection, String _where)
          throws java.sql.SQLException {
    // Rows written by this class store 1 for true and 0 for false, so for such rows this sum
    // counts the matching rows whose flag is true.
    return sumByCriteria(_connection, _where, "NEW_PAGE");
  }

	/**
	 * Checks for a null value of NewPage
	 */
	public boolean isNullNewPage() {
  	return newPageNull;
	}


	/**
	 * Returns an empty string for a null column and for the stored text null; isNullTextBlock
	 * reports the real null state.
	 */
	public String getTextBlock() {
  	if (textBlock == null) {
    	return "";
  	}
  	else if (textBlock.equals("null")) {
    	return "";
  	}
  	else {
  		return textBlock;
  	}
	}

	/**
	 * A null argument sets the null flag, so the column is then written as SQL NULL.
	 */
	public void setTextBlock(String _textBlock) {
		textBlock = _textBlock;
		textBlockModified = true;
		textBlockNull = (textBlock == null);
	}

	/**
	 * Queues TEXT_BLOCK to be written as a VARCHAR null.
	 */
	public void setNullTextBlock() {
    textBlock = null;
    textBlockModified = true;
    textBlockNull = true;
	}

	/**
	 * Checks for a null value of TextBlock
	 */
	public boolean isNullTextBlock() {
  	return textBlockNull;
	}


	/**
	 * Never returns null: both null and the text null come back as an empty string.
	 */
	public String getTitle() {
  	if (title == null) {
    	return "";
  	}
  	else if (title.equals("null")) {
    	return "";
  	}
  	else {
  		return title;
  	}
	}

	/**
	 * The null flag is derived from the argument, and the column is marked for writing in every
	 * case.
	 */
	public void setTitle(String _title) {
		title = _title;
		titleModified = true;
		titleNull = (title == null);
	}

	/**
	 * Clears the held title and queues a NULL for the TITLE column.
	 */
	public void setNullTitle() {
    title = null;
    titleModified = true;
    titleNull = true;
	}

	/**
	 * Checks for a null value of Title
	 */
	public boolean isNullTitle() {
  	return titleNull;
	}


	/**
	 * Returns 0 for a null column; isNullIdAnnotation tells a real 0 apart.
	 */
	public long getIdAnnotation() {
		return idAnnotation;
	}

	/**
	 * Marks ID_ANNOTATION as set and pending for the next write.
	 */
	public void setIdAnnotation(long _idAnnotation) {
		idAnnotation = _idAnnotation;
		idAnnotationModified = true;
		idAnnotationNull = false;
	}

	/**
	 * Queues ID_ANNOTATION as SQL NULL and zeroes the held value.
	 */
	public void setNullIdAnnotation() {
    idAnnotation = 0L;
    idAnnotationModified = true;
    idAnnotationNull = true;
	}

	/**
	 * Returns the accumulated value of IdAnnotation over the rows matching _where.
	 */
  public static double sumIdAnnotation(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_ANNOTATION");
  }

	/**
	 * Checks for a null value of IdAnnotation
	 */
	public boolean isNullIdAnnotation() {
  	return idAnnotationNull;
	}


	/**
	 * Empty string for null or for the stored text null; check isNullCharactCode for the real
	 * state.
	 */
	public String getCharactCode() {
  	if (charactCode == null) {
    	return "";
  	}
  	else if (charactCode.equals("null")) {
    	return "";
  	}
  	else {
  		return charactCode;
  	}
	}

	/**
	 * Passing null is equivalent to setNullCharactCode apart from the method name.
	 */
	public void setCharactCode(String _charactCode) {
		charactCode = _charactCode;
		charactCodeModified = true;
		charactCodeNull = (charactCode == null);
	}

	/**
	 * Queues CHARACT_CODE to be written as a VARCHAR null.
	 */
	public void setNullCharactCode() {
    charactCode = null;
    charactCodeModified = true;
    charactCodeNull = true;
	}

	/**
	 * Checks for a null value of CharactCode
	 */
	public boolean isNullCharactCode() {
  	return charactCodeNull;
	}


	/**
	 * Empty string for null or for the text null, so callers can use the result without a null
	 * check.
	 */
	public String getTextFormat() {
  	if (textFormat == null) {
    	return "";
  	}
  	else if (textFormat.equals("null")) {
    	return "";
  	}
  	else {
  		return textFormat;
  	}
	}

	/**
	 * Null flag follows the argument; the column is always marked for writing.
	 */
	public void setTextFormat(String _textFormat) {
		textFormat = _textFormat;
		textFormatModified = true;
		textFormatNull = (textFormat == null);
	}

	/**
	 * Queues TEXT_FORMAT to be written as NULL.
	 */
	public void setNullTextFormat() {
    textFormat = null;
    textFormatModified = true;
    textFormatNull = true;
	}

	/**
	 * Checks for a null value of TextFormat
	 */
	public boolean isNullTextFormat() {
  	return textFormatNull;
	}


	/**
	 * Returns an empty string instead of null, including when the stored text is null.
	 */
	public String getImagePath() {
  	if (imagePath == null) {
    	return "";
  	}
  	else if (imagePath.equals("null")) {
    	return "";
  	}
  	else {
  		return imagePath;
  	}
	}

	/**
	 * A null argument marks the column null; any other string is written as given.
	 */
	public void setImagePath(String _imagePath) {
		imagePath = _imagePath;
		imagePathModified = true;
		imagePathNull = (imagePath == null);
	}

	/**
	 * Queues IMAGE_PATH to be written as SQL NULL.
	 */
	public void setNullImagePath() {
    imagePath = null;
    imagePathModified = true;
    imagePathNull = true;
	}

	/**
	 * Checks for a null value of ImagePath
	 */
	public boolean isNullImagePath() {
  	return imagePathNull;
	}


	/**
	 * Empty string for a null column or the text null; isNullSipadLocation gives the real state.
	 */
	public String getSipadLocation() {
  	if (sipadLocation == null) {
    	return "";
  	}
  	else if (sipadLocation.equals("null")) {
    	return "";
  	}
  	else {
  		return sipadLocation;
  	}
	}

	/**
	 * Null flag follows the argument, and the column is marked for the next insert or update.
	 */
	public void setSipadLocation(String _sipadLocation) {
		sipadLocation = _sipadLocation;
		sipadLocationModified = true;
		sipadLocationNull = (sipadLocation == null);
	}

	/**
	 * Queues SIPAD_LOCATION to be written as a VARCHAR null.
	 */
	public void setNullSipadLocation() {
    sipadLocation = null;
    sipadLocationModified = true;
    sipadLocationNull = true;
	}

	/**
	 * Checks for a null value of SipadLocation
	 */
	public boolean isNullSipadLocation() {
  	return sipadLocationNull;
	}


	/**
	 * Returns 0 when the column is null; use isNullIdImageReference to tell a real 0 apart.
	 */
	public long getIdImageReference() {
		return idImageReference;
	}

	/**
	 * Clears the null flag and marks ID_IMAGE_REFERENCE for writing.
	 */
	public void setIdImageReference(long _idImageReference) {
		idImageReference = _idImageReference;
		idImageReferenceModified = true;
		idImageReferenceNull = false;
	}

	/**
	 * Queues ID_IMAGE_REFERENCE as NULL and zeroes the held value.
	 */
	public void setNullIdImageReference() {
    idImageReference = 0L;
    idImageReferenceModified = true;
    idImageReferenceNull = true;
	}

	/**
	 * Returns the accumulated value of IdImageReference over the rows matching _where.
	 */
  public static double sumIdImageReference(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ID_IMAGE_REFERENCE");
  }

	/**
	 * Checks for a null value of IdImageReference
	 */
	public boolean isNullIdImageReference() {
  	return idImageReferenceNull;
	}


	/**
	 * The version this object believes the row has. update and delete match against it, and each
	 * successful update replaces it.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Changes the version that update and delete will match against. insert and update ignore this
	 * field's modified flag: insert always writes 1, update always writes the next version, and a
	 * change to this field alone does not make update run.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Zeroes the held version. Because insert ignores the flag and update writes the next version,
	 * the column is never written as NULL by those two methods.
	 */
	public void setNullOptimistLock() {
    optimistLock = 0L;
    optimistLockModified = true;
    optimistLockNull = true;
	}

	/**
	 * Returns the accumulated value of OptimistLock over the rows matching _where.
	 */
  public static double sumOptimistLock(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

	/**
	 * Checks for a null value of OptimistLock
	 */
	public boolean isNullOptimistLock() {
  	return optimistLockNull;
	}


	/**
	 * Empty string for a null column or the text null; isNullUpdateProgram gives the real state.
	 */
	public String getUpdateProgram() {
  	if (updateProgram == null) {
    	return "";
  	}
  	else if (updateProgram.equals("null")) {
    	return "";
  	}
  	else {
  		return updateProgram;
  	}
	}

	/**
	 * Null flag follows the argument; the column is marked for writing in every case.
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	/**
	 * Queues UPDATE_PROGRAM to be written as SQL NULL.
	 */
	public void setNullUpdateProgram() {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
	}

	/**
	 * Checks for a null value of UpdateProgram
	 */
	public boolean isNullUpdateProgram() {
  	return updateProgramNull;
	}


	/**
	 * Never returns null: both a null column and the text null read back as an empty string.
	 */
	public String getUpdateUser() {
  	if (updateUser == null) {
    	return "";
  	}
  	else if (updateUser.equals("null")) {
    	return "";
  	}
  	else {
  		return updateUser;
  	}
	}

	/**
	 * A null argument makes the column null; it is still sent on the next write.
	 */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	/**
	 * Queues UPDATE_USER to be written as a VARCHAR null.
	 */
	public void setNullUpdateUser() {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
	}

	/**
	 * Checks for a null value of UpdateUser
	 */
	public boolean isNullUpdateUser() {
  	return updateUserNull;
	}


	/**
	 * Returns the held Date object itself, or null when unset; unlike the text getters, it
	 * substitutes no empty value.
	 */
	public Date getCreateDate() {
 		return createDate;
	}

	/**
	 * Passing null marks the column to be written as NULL. In insert this also suppresses the
	 * current-time default, because the column then counts as modified.
	 */
	public void setCreateDate(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Same effect as setCreateDate: stores the argument as given and derives the null flag from
	 * it.
	 */
	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Queues CREATE_DATE as NULL. For insert, this stops the current-time default, since the
	 * column counts as modified.
	 */
	public void setNullCreateDate() {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
	}

	/**
	 * Checks for a null value of CreateDate
	 */
	public boolean isNullCreateDate() {
  	return createDateNull;
	}


	/**
	 * Returns the held Date object, or null; no empty-value substitution.
	 */
	public Date getUpdateDate() {
 		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
	  // Keeps the value SQLLanguageHelper.simpleDateWithoutTime returns for the argument, not the
	  // argument itself; the null flag is taken from that returned value.
	  updateDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
	  updateDateModified = true;
	  updateDateNull = (updateDate == null);
	}

	/**
	 * Stores the argument unchanged. copy uses this setter so the copied update date is not passed
	 * through the helper a second time.
	 */
	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	/**
	 * Queues UPDATE_DATE to be written as a DATE-typed null.
	 */
	public void setNullUpdateDate() {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
	}

	/**
	 * Checks for a null value of UpdateDate
	 */
	public boolean isNullUpdateDate() {
  	return updateDateNull;
	}


	/**
	 * Returns 0 for a null column; check isNullFirstColumnType.
	 */
	public long getFirstColumnType() {
		return firstColumnType;
	}

	/**
	 * Clears the null flag and marks FIRST_COLUMN_TYPE for the next write.
	 */
	public void setFirstColumnType(long _firstColumnType) {
		firstColumnType = _firstColumnType;
		firstColumnTypeModified = true;
		firstColumnTypeNull = false;
	}

	/**
	 * Queues FIRST_COLUMN_TYPE as SQL NULL and zeroes the held value.
	 */
	public void setNullFirstColumnType() {
    firstColumnType = 0L;
    firstColumnTypeModified = true;
    firstColumnTypeNull = true;
	}

	/**
	 * Returns the accumulated value of FirstColumnType over the rows matching _where.
	 */
  public static double sumFirstColumnType(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "FIRST_COLUMN_TYPE");
  }

	/**
	 * Checks for a null value of FirstColumnType
	 */
	public boolean isNullFirstColumnType() {
  	return firstColumnTypeNull;
	}


	/**
	 * Returns 0 when ELEM_INVASO is null; isNullElemInvaso tells them apart.
	 */
	public long getElemInvaso() {
		return elemInvaso;
	}

	/**
	 * Marks ELEM_INVASO as set and pending.
	 */
	public void setElemInvaso(long _elemInvaso) {
		elemInvaso = _elemInvaso;
		elemInvasoModified = true;
		elemInvasoNull = false;
	}

	/**
	 * Queues ELEM_INVASO as NULL and resets the held value to 0.
	 */
	public void setNullElemInvaso() {
    elemInvaso = 0L;
    elemInvasoModified = true;
    elemInvasoNull = true;
	}

	/**
	 * Returns the accumulated value of ElemInvaso over the rows matching _where.
	 */
  public static double sumElemInvaso(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "ELEM_INVASO");
  }

	/**
	 * Checks for a null value of ElemInvaso
	 */
	public boolean isNullElemInvaso() {
  	return elemInvasoNull;
	}


	/**
	 * Empty string for a null column or the text null; isNullParamInvaso gives the real state.
	 */
	public String getParamInvaso() {
  	if (paramInvaso == null) {
    	return "";
  	}
  	else if (paramInvaso.equals("null")) {
    	return "";
  	}
  	else {
  		return paramInvaso;
  	}
	}

	/**
	 * Null flag follows the argument; the column is always marked for writing.
	 */
	public void setParamInvaso(String _paramInvaso) {
		paramInvaso = _paramInvaso;
		paramInvasoModified = true;
		paramInvasoNull = (paramInvaso == null);
	}

	/**
	 * Queues PARAM_INVASO to be written as a VARCHAR null.
	 */
	public void setNullParamInvaso() {
    paramInvaso = null;
    paramInvasoModified = true;
    paramInvasoNull = true;
	}

	/**
	 * Checks for a null value of ParamInvaso
	 */
	public boolean isNullParamInvaso() {
  	return paramInvasoNull;
	}


	/**
	 * Empty string instead of null, including for the stored text null.
	 */
	public String getNomStruct() {
  	if (nomStruct == null) {
    	return "";
  	}
  	else if (nomStruct.equals("null")) {
    	return "";
  	}
  	else {
  		return nomStruct;
  	}
	}

	/**
	 * A null argument marks NOM_STRUCT null; it is still written on the next insert or update.
	 */
	public void setNomStruct(String _nomStruct) {
		nomStruct = _nomStruct;
		nomStructModified = true;
		nomStructNull = (nomStruct == null);
	}

	/**
	 * Queues NOM_STRUCT as SQL NULL.
	 */
	public void setNullNomStruct() {
    nomStruct = null;
    nomStructModified = true;
    nomStructNull = true;
	}

	/**
	 * Checks for a null value of NomStruct
	 */
	public boolean isNullNomStruct() {
  	return nomStructNull;
	}


	/**
	 * Same empty-string rule as the other text getters.
	 */
	public String getNomStruct2() {
  	if (nomStruct2 == null) {
    	return "";
  	}
  	else if (nomStruct2.equals("null")) {
    	return "";
  	}
  	else {
  		return nomStruct2;
  	}
	}

	/**
	 * Null flag follows the argument, and the column is queued for writing.
	 */
	public void setNomStruct2(String _nomStruct2) {
		nomStruct2 = _nomStruct2;
		nomStruct2Modified = true;
		nomStruct2Null = (nomStruct2 == null);
	}

	/**
	 * Queues NOM_STRUCT2 as SQL NULL.
	 */
	public void setNullNomStruct2() {
    nomStruct2 = null;
    nomStruct2Modified = true;
    nomStruct2Null = true;
	}

	/**
	 * Checks for a null value of NomStruct2
	 */
	public boolean isNullNomStruct2() {
  	return nomStruct2Null;
	}


	/**
	 * Empty string for null or the text null; isNullNomStruct3 gives the real state.
	 */
	public String getNomStruct3() {
  	if (nomStruct3 == null) {
    	return "";
  	}
  	else if (nomStruct3.equals("null")) {
    	return "";
  	}
  	else {
  		return nomStruct3;
  	}
	}

	/**
	 * Null flag follows the argument; the column is marked modified in every case.
	 */
	public void setNomStruct3(String _nomStruct3) {
		nomStruct3 = _nomStruct3;
		nomStruct3Modified = true;
		nomStruct3Null = (nomStruct3 == null);
	}

	/**
	 * Queues NOM_STRUCT3 as SQL NULL.
	 */
	public void setNullNomStruct3() {
    nomStruct3 = null;
    nomStruct3Modified = true;
    nomStruct3Null = true;
	}

	/**
	 * Checks for a null value of NomStruct3
	 */
	public boolean isNullNomStruct3() {
  	return nomStruct3Null;
	}


	/**
	 * Never returns null; see isNullNomStruct4 for the stored state.
	 */
	public String getNomStruct4() {
  	if (nomStruct4 == null) {
    	return "";
  	}
  	else if (nomStruct4.equals("null")) {
    	return "";
  	}
  	else {
  		return nomStruct4;
  	}
	}

	/**
	 * A null argument makes the column null, which is then written as NULL.
	 */
	public void setNomStruct4(String _nomStruct4) {
		nomStruct4 = _nomStruct4;
		nomStruct4Modified = true;
		nomStruct4Null = (nomStruct4 == null);
	}

	/**
	 * Queues NOM_STRUCT4 as SQL NULL.
	 */
	public void setNullNomStruct4() {
    nomStruct4 = null;
    nomStruct4Modified = true;
    nomStruct4Null = true;
	}

	/**
	 * Checks for a null value of NomStruct4
	 */
	public boolean isNullNomStruct4() {
  	return nomStruct4Null;
	}


	/**
	 * Empty string for null or the text null.
	 */
	public String getNomStruct5() {
  	if (nomStruct5 == null) {
    	return "";
  	}
  	else if (nomStruct5.equals("null")) {
    	return "";
  	}
  	else {
  		return nomStruct5;
  	}
	}

	/**
	 * Null flag follows the argument; the column is marked for the next write.
	 */
	public void setNomStruct5(String _nomStruct5) {
		nomStruct5 = _nomStruct5;
		nomStruct5Modified = true;
		nomStruct5Null = (nomStruct5 == null);
	}

	/**
	 * Queues NOM_STRUCT5 as SQL NULL.
	 */
	public void setNullNomStruct5() {
    nomStruct5 = null;
    nomStruct5Modified = true;
    nomStruct5Null = true;
	}

	/**
	 * Checks for a null value of NomStruct5
	 */
	public boolean isNullNomStruct5() {
  	return nomStruct5Null;
	}


	/**
	 * Returns 0 when EMPTY_REGS is null; isNullEmptyRegs tells a real 0 apart.
	 */
	public long getEmptyRegs() {
		return emptyRegs;
	}

	/**
	 * Clears the null flag and queues EMPTY_REGS for writing.
	 */
	public void setEmptyRegs(long _emptyRegs) {
		emptyRegs = _emptyRegs;
		emptyRegsModified = true;
		emptyRegsNull = false;
	}

	/**
	 * Queues EMPTY_REGS as NULL and zeroes the held value.
	 */
	public void setNullEmptyRegs() {
    emptyRegs = 0L;
    emptyRegsModified = true;
    emptyRegsNull = true;
	}

	/**
	 * Returns the accumulated value of EmptyRegs over the rows matching _where.
	 */
  public static double sumEmptyRegs(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "EMPTY_REGS");
  }

	/**
	 * Checks for a null value of EmptyRegs
	 */
	public boolean isNullEmptyRegs() {
  	return emptyRegsNull;
	}


	/**
	 * Returns 0 when PERIODO is null; check isNullPeriodo.
	 */
	public long getPeriodo() {
		return periodo;
	}

	/**
	 * Marks PERIODO as set and pending; the value is not range-checked.
	 */
	public void setPeriodo(long _periodo) {
		periodo = _periodo;
		periodoModified = true;
		periodoNull = false;
	}

	/**
	 * Queues PERIODO as NULL and resets the held value to 0.
	 */
	public void setNullPeriodo() {
    periodo = 0L;
    periodoModified = true;
    periodoNull = true;
	}

	/**
	 * Returns the accumulated value of Periodo over the rows matching _where.
	 */
  public static double sumPeriodo(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "PERIODO");
  }

	/**
	 * Checks for a null value of Periodo
	 */
	public boolean isNullPeriodo() {
  	return periodoNull;
	}


	/**
	 * Returns 0 for a null column; isNullMedicionesPer distinguishes.
	 */
	public long getMedicionesPer() {
		return medicionesPer;
	}

	/**
	 * Clears the null flag and queues MEDICIONES_PER for writing.
	 */
	public void setMedicionesPer(long _medicionesPer) {
		medicionesPer = _medicionesPer;
		medicionesPerModified = true;
		medicionesPerNull = false;
	}

	/**
	 * Queues MEDICIONES_PER as NULL and zeroes the held value.
	 */
	public void setNullMedicionesPer() {
    medicionesPer = 0L;
    medicionesPerModified = true;
    medicionesPerNull = true;
	}

	/**
	 * Returns the accumulated value of MedicionesPer over the rows matching _where.
	 */
  public static double sumMedicionesPer(Connection _connection, String _where)
          throws java.sql.SQLException {
    return sumByCriteria(_connection, _where, "MEDICIONES_PER");
  }

	/**
	 * Checks for a null value of MedicionesPer
	 */
	public boolean isNullMedicionesPer() {
  	return medicionesPerNull;
	}


	/**
	 * Empty string for null or the text null; isNullNDecimalInvaso gives the real state.
	 */
	public String getNDecimalInvaso() {
  	if (nDecimalInvaso == null) {
    	return "";
  	}
  	else if (nDecimalInvaso.equals("null")) {
    	return "";
  	}
  	else {
  		return nDecimalInvaso;
  	}
	}

	/**
	 * Stored as text; a null argument makes the column null.
	 */
	public void setNDecimalInvaso(String _nDecimalInvaso) {
		nDecimalInvaso = _nDecimalInvaso;
		nDecimalInvasoModified = true;
		nDecimalInvasoNull = (nDecimalInvaso == null);
	}

	/**
	 * Queues N_DECIMAL_INVASO to be written as a VARCHAR null.
	 */
	public void setNullNDecimalInvaso() {
    nDecimalInvaso = null;
    nDecimalInvasoModified = true;
    nDecimalInvasoNull = true;
	}

	/**
	 * Checks for a null value of NDecimalInvaso
	 */
	public boolean isNullNDecimalInvaso() {
  	return nDecimalInvasoNull;
	}


  /**
   * Builds a new object with the same values and null flags. Each branch calls a setter or a
   * setNull method, so every column of the copy is marked modified, and an insert of the copy
   * writes every column.
   */
  public CensapTemplateItem copy() {

    CensapTemplateItem newObj = new CensapTemplateItem();
    if (idItemNull) {
      newObj.setNullIdItem();
    } else {
      newObj.setIdItem(getIdItem());
    }
    if (idBlockNull) {
      newObj.setNullIdBlock();
    } else {
      newObj.setIdBlock(getIdBlock());
    }
    if (nameNull) {
      newObj.setNullName();
    } else {
      newObj.setName(getName());
    }
    if (ordenNull) {
      newObj.setNullOrden();
    } else {
      newObj.setOrden(getOrden());
    }
    if (idItemTypeNull) {
      newObj.setNullIdItemType();
    } else {
      newObj.setIdItemType(getIdItemType());
    }
    if (newPageNull) {
      newObj.setNullNewPage();
    } else {
      newObj.setNewPage(getNewPage());
    }
    if (textBlockNull) {
      newObj.setNullTextBlock();
    } else {
      newObj.setTextBlock(getTextBlock());
    }
    if (titleNull) {
      newObj.setNullTitle();
    } else {
      newObj.setTitle(getTitle());
    }
    if (idAnnotationNull) {
      newObj.setNullIdAnnotation();
    } else {
      newObj.setIdAnnotation(getIdAnnotation());
    }
    if (charactCodeNull) {
      newObj.setNullCharactCode();
    } else {
      newObj.setCharactCode(getCharactCode());
    }
    if (textFormatNull) {
      newObj.setNullTextFormat();
    } else {
      newObj.setTextFormat(getTextFormat());
    }
    if (imagePathNull) {
      newObj.setNullImagePath();
    } else {
      newObj.setImagePath(getImagePath());
    }
    if (sipadLocationNull) {
      newObj.setNullSipadLocation();
    } else {
      newObj.setSipadLocation(getSipadLocation());
    }
    if (idImageReferenceNull) {
      newObj.setNullIdImageReference();
    } else {
      newObj.setIdImageReference(getIdImageReference());
    }
    if (optimistLockNull) {
      newObj.setNullOptimistLock();
    } else {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (updateProgramNull) {
      newObj.setNullUpdateProgram();
    } else {
      newObj.setUpdateProgram(getUpdateProgram());
    }
    if (updateUserNull) {
      newObj.setNullUpdateUser();
    } else {
      newObj.setUpdateUser(getUpdateUser());
    }
    if (createDateNull) {
      newObj.setNullCreateDate();
    } else {
      newObj.setCreateDate(getCreateDate());
    }
    if (updateDateNull) {
      newObj.setNullUpdateDate();
    } else {
      // Uses the Extended setter so the date is copied as held, rather than passed through the
      // helper that setUpdateDate applies.
      newObj.setUpdateDateExtended(getUpdateDate());
    }
    if (firstColumnTypeNull) {
      newObj.setNullFirstColumnType();
    } else {
      newObj.setFirstColumnType(getFirstColumnType());
    }
    if (elemInvasoNull) {
      newObj.setNullElemInvaso();
    } else {
      newObj.setElemInvaso(getElemInvaso());
    }
    if (paramInvasoNull) {
      newObj.setNullParamInvaso();
    } else {
      newObj.setParamInvaso(getParamInvaso());
    }
    if (nomStructNull) {
      newObj.setNullNomStruct();
    } else {
      newObj.setNomStruct(getNomStruct());
    }
    if (nomStruct2Null) {
      newObj.setNullNomStruct2();
    } else {
      newObj.setNomStruct2(getNomStruct2());
    }
    if (nomStruct3Null) {
      newObj.setNullNomStruct3();
    } else {
      newObj.setNomStruct3(getNomStruct3());
    }
    if (nomStruct4Null) {
      newObj.setNullNomStruct4();
    } else {
      newObj.setNomStruct4(getNomStruct4());
    }
    if (nomStruct5Null) {
      newObj.setNullNomStruct5();
    } else {
      newObj.setNomStruct5(getNomStruct5());
    }
    if (emptyRegsNull) {
      newObj.setNullEmptyRegs();
    } else {
      newObj.setEmptyRegs(getEmptyRegs());
    }
    if (periodoNull) {
      newObj.setNullPeriodo();
    } else {
      newObj.setPeriodo(getPeriodo());
    }
    if (medicionesPerNull) {
      newObj.setNullMedicionesPer();
    } else {
      newObj.setMedicionesPer(getMedicionesPer());
    }
    if (nDecimalInvasoNull) {
      newObj.setNullNDecimalInvaso();
    } else {
      newObj.setNDecimalInvaso(getNDecimalInvaso());
    }
    return newObj;
  }

  /**
   * Clears every pending-write flag without touching values or null flags. It runs after a
   * successful insert, insertAll or update and at the end of loadResultSet, so the object then
   * counts as matching its row.
   */
  protected void resetModifiedFlags() {
    idItemModified = false;
    idBlockModified = false;
    nameModified = false;
    ordenModified = false;
    idItemTypeModified = false;
    newPageModified = false;
    textBlockModified = false;
    titleModified = false;
    idAnnotationModified = false;
    charactCodeModified = false;
    textFormatModified = false;
    imagePathModified = false;
    sipadLocationModified = false;
    idImageReferenceModified = false;
    optimistLockModified = false;
    updateProgramModified = false;
    updateUserModified = false;
    createDateModified = false;
    updateDateModified = false;
    firstColumnTypeModified = false;
    elemInvasoModified = false;
    paramInvasoModified = false;
    nomStructModified = false;
    nomStruct2Modified = false;
    nomStruct3Modified = false;
    nomStruct4Modified = false;
    nomStruct5Modified = false;
    emptyRegsModified = false;
    periodoModified = false;
    medicionesPerModified = false;
    nDecimalInvasoModified = false;
  }

  /**
   * Marks all 31 columns as pending. delete calls it so that a later insert of the same object
   * writes every column again.
   */
  protected void setModifiedFlags() {
    idItemModified = true;
    idBlockModified = true;
    nameModified = true;
    ordenModified = true;
    idItemTypeModified = true;
    newPageModified = true;
    textBlockModified = true;
    titleModified = true;
    idAnnotationModified = true;
    charactCodeModified = true;
    textFormatModified = true;
    imagePathModified = true;
    sipadLocationModified = true;
    idImageReferenceModified = true;
    optimistLockModified = true;
    updateProgramModified = true;
    updateUserModified = true;
    createDateModified = true;
    updateDateModified = true;
    firstColumnTypeModified = true;
    elemInvasoModified = true;
    paramInvasoModified = true;
    nomStructModified = true;
    nomStruct2Modified = true;
    nomStruct3Modified = true;
    nomStruct4Modified = true;
    nomStruct5Modified = true;
    emptyRegsModified = true;
    periodoModified = true;
    medicionesPerModified = true;
    nDecimalInvasoModified = true;
  }

  /**
   * Inserts a new row holding only the modified columns plus OPTIMIST_LOCK. It builds the column
   * list and the placeholder list side by side, then binds values in the same order, and returns
   * true whenever no exception is thrown. Example: after setIdItem and setName, with no date set,
   * the statement is INSERT INTO CENSAP_TEMPLATE_ITEM(
   * "ID_ITEM","NAME","CREATE_DATE","OPTIMIST_LOCK") VALUES ( ?,?,?,?), with the lock bound to 1.
   */
  public boolean insert(Connection _connection)
  throws java.sql.SQLException {
    // The initial capacities are only sizing hints; both buffers grow as needed.
    StringBuffer strColumns = new StringBuffer(431);
    StringBuffer strValues = new StringBuffer(93);
    // Separator placed before the next entry: a space before the first column and a comma after
    // that, so the list never starts with a comma.
    char cFirstTime = ' ';
    PreparedStatement ps = null;
    int iIndex = 1;

    // Defaults CREATE_DATE to now before the lists are built, which also marks it modified. This
    // guarantees at least one column before OPTIMIST_LOCK, so that entry always follows a comma.
    if (!createDateModified) { setCreateDate(new java.sql.Date(System.currentTimeMillis())); }

    if (idItemModified) {
      strColumns.append(cFirstTime);
      // Column names are written as double-quoted identifiers, so they must match the table's
      // column names exactly, including case.
      strColumns.append('"').append("ID_ITEM").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idBlockModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("ID_BLOCK").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (nameModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("NAME").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (ordenModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("ORDEN").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idItemTypeModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("ID_ITEM_TYPE").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (newPageModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("NEW_PAGE").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (textBlockModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("TEXT_BLOCK").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (titleModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("TITLE").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idAnnotationModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("ID_ANNOTATION").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (charactCodeModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("CHARACT_CODE").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (textFormatModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("TEXT_FORMAT").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (imagePathModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("IMAGE_PATH").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (sipadLocationModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("SIPAD_LOCATION").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idImageReferenceModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("ID_IMAGE_REFERENCE").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateProgramModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("UPDATE_PROGRAM").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateUserModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("UPDATE_USER").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (createDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("CREATE_DATE").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateDateModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("UPDATE_DATE").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (firstColumnTypeModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("FIRST_COLUMN_TYPE").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (elemInvasoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("ELEM_INVASO").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (paramInvasoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("PARAM_INVASO").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (nomStructModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("NOM_STRUCT").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (nomStruct2Modified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("NOM_STRUCT2").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (nomStruct3Modified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("NOM_STRUCT3").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (nomStruct4Modified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("NOM_STRUCT4").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (nomStruct5Modified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("NOM_STRUCT5").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (emptyRegsModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("EMPTY_REGS").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (periodoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("PERIODO").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (medicionesPerModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("MEDICIONES_PER").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (nDecimalInvasoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"').append("N_DECIMAL_INVASO").append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is always added last, whatever its modified flag says, so its value is also
    // bound last.
    strColumns.append(cFirstTime);
    strColumns.append('"').append("OPTIMIST_LOCK").append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    // 44 is a sizing hint for the fixed text around the two lists.
    StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO ").append("CENSAP_TEMPLATE_ITEM").append("(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    try {
      // Each block below must test the same flags in the same order as the list-building blocks
      // above, or values land in the wrong placeholders.
      ps = _connection.prepareStatement(strSentence.toString());
      if (idItemModified) {
        if (idItemNull) {
          // Null numeric columns are bound with an explicit SQL type so the driver sends a typed
          // NULL.
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idItem);
        }
        iIndex++;
      }
      if (idBlockModified) {
        if (idBlockNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idBlock);
        }
        iIndex++;
      }
      if (nameModified) {
        if (nameNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, name);
        }
        iIndex++;
      }
      if (ordenModified) {
        if (ordenNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, orden);
        }
        iIndex++;
      }
      if (idItemTypeModified) {
        if (idItemTypeNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idItemType);
        }
        iIndex++;
      }
      if (newPageModified) {
        if (newPageNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          // Booleans go to the database as 1 or 0.
          if (newPage) {
            ps.setInt(iIndex, 1);
          } else {
            ps.setInt(iIndex, 0);
          }
        }
        iIndex++;
      }
      if (textBlockModified) {
        if (textBlockNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, textBlock);
        }
        iIndex++;
      }
      if (titleModified) {
        if (titleNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, title);
        }
        iIndex++;
      }
      if (idAnnotationModified) {
        if (idAnnotationNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idAnnotation);
        }
        iIndex++;
      }
      if (charactCodeModified) {
        if (charactCodeNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, charactCode);
        }
        iIndex++;
      }
      if (textFormatModified) {
        if (textFormatNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, textFormat);
        }
        iIndex++;
      }
      if (imagePathModified) {
        if (imagePathNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, imagePath);
        }
        iIndex++;
      }
      if (sipadLocationModified) {
        if (sipadLocationNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, sipadLocation);
        }
        iIndex++;
      }
      if (idImageReferenceModified) {
        if (idImageReferenceNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, idImageReference);
        }
        iIndex++;
      }
      if (updateProgramModified) {
        if (updateProgramNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, updateProgram);
        }
        iIndex++;
      }
      if (updateUserModified) {
        if (updateUserNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, updateUser);
        }
        iIndex++;
      }
      if (createDateModified) {
        if (createDateNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          // Dates are sent as Timestamps built from the held milliseconds, so any time of day
          // carried by the Date value reaches the column.
          ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
        }
        iIndex++;
      }
      if (updateDateModified) {
        if (updateDateNull) {
          ps.setNull(iIndex, java.sql.Types.DATE);
        } else {
          ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
        }
        iIndex++;
      }
      if (firstColumnTypeModified) {
        if (firstColumnTypeNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, firstColumnType);
        }
        iIndex++;
      }
      if (elemInvasoModified) {
        if (elemInvasoNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, elemInvaso);
        }
        iIndex++;
      }
      if (paramInvasoModified) {
        if (paramInvasoNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, paramInvaso);
        }
        iIndex++;
      }
      if (nomStructModified) {
        if (nomStructNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, nomStruct);
        }
        iIndex++;
      }
      if (nomStruct2Modified) {
        if (nomStruct2Null) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, nomStruct2);
        }
        iIndex++;
      }
      if (nomStruct3Modified) {
        if (nomStruct3Null) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, nomStruct3);
        }
        iIndex++;
      }
      if (nomStruct4Modified) {
        if (nomStruct4Null) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, nomStruct4);
        }
        iIndex++;
      }
      if (nomStruct5Modified) {
        if (nomStruct5Null) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, nomStruct5);
        }
        iIndex++;
      }
      if (emptyRegsModified) {
        if (emptyRegsNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, emptyRegs);
        }
        iIndex++;
      }
      if (periodoModified) {
        if (periodoNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, periodo);
        }
        iIndex++;
      }
      if (medicionesPerModified) {
        if (medicionesPerNull) {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        } else {
          ps.setLong(iIndex, medicionesPer);
        }
        iIndex++;
      }
      if (nDecimalInvasoModified) {
        if (nDecimalInvasoNull) {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        } else {
          ps.setString(iIndex, nDecimalInvaso);
        }
        iIndex++;
      }
      // A new row always starts at lock version 1, and the object takes the same value so that a
      // following update or delete matches the row.
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      ps.executeUpdate();
    } finally {
      // The statement is closed whether or not the insert succeeded; the Connection stays open for
      // the caller.
      if (ps != null) {
        ps.close();
      }
    }
    // Reached only after executeUpdate succeeds; if it throws, the flags stay set and the same
    // changes can be sent again.
    resetModifiedFlags();
    return true;
  }

	/**
	 * Inserts a row binding every column from the held values, ignoring the modified flags;
	 * columns never set go in as NULL. Unlike insert, it gives CREATE_DATE no default, though it
	 * still forces the lock to 1. The bind steps follow the column order of SQL_INSERT_ALL.
	 */
	public boolean insertAll(Connection _connection)
		throws java.sql.SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
		ps = _connection.prepareStatement(SQL_INSERT_ALL);
		      if (idItemNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idItem);
      }
			iIndex++;
		      if (idBlockNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idBlock);
      }
			iIndex++;
		      if (nameNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, name);
      }
			iIndex++;
		      if (ordenNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, orden);
      }
			iIndex++;
		      if (idItemTypeNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idItemType);
      }
			iIndex++;
		      // A null boolean is sent as a NUMERIC null, the same way insert and update send it.
		      if (newPageNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex, newPage ? 1 : 0);
      }
			iIndex++;
		      if (textBlockNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, textBlock);
      }
			iIndex++;
		      if (titleNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, title);
      }
			iIndex++;
		      if (idAnnotationNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idAnnotation);
      }
			iIndex++;
		      if (charactCodeNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, charactCode);
      }
			iIndex++;
		      if (textFormatNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, textFormat);
      }
			iIndex++;
		      if (imagePathNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, imagePath);
      }
			iIndex++;
		      if (sipadLocationNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, sipadLocation);
      }
			iIndex++;
		      if (idImageReferenceNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, idImageReference);
      }
			iIndex++;
		      if (updateProgramNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateProgram);
      }
			iIndex++;
		      if (updateUserNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, updateUser);
      }
			iIndex++;
		      // Null dates use java.sql.Types.DATE, while set dates are sent as Timestamps.
		      if (createDateNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
      }
			iIndex++;
		      if (updateDateNull) {
        ps.setNull(iIndex, java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
      }
			iIndex++;
		      if (firstColumnTypeNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, firstColumnType);
      }
			iIndex++;
		      if (elemInvasoNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, elemInvaso);
      }
			iIndex++;
		      if (paramInvasoNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, paramInvaso);
      }
			iIndex++;
		      if (nomStructNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, nomStruct);
      }
			iIndex++;
		      if (nomStruct2Null) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, nomStruct2);
      }
			iIndex++;
		      if (nomStruct3Null) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, nomStruct3);
      }
			iIndex++;
		      if (nomStruct4Null) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, nomStruct4);
      }
			iIndex++;
		      if (nomStruct5Null) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, nomStruct5);
      }
			iIndex++;
		      if (emptyRegsNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, emptyRegs);
      }
			iIndex++;
		      if (periodoNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, periodo);
      }
			iIndex++;
		      if (medicionesPerNull) {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex, medicionesPer);
      }
			iIndex++;
		      if (nDecimalInvasoNull) {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex, nDecimalInvaso);
      }
			iIndex++;
		      // The final placeholder is OPTIMIST_LOCK, always 1 for a new row.
		      ps.setLong(iIndex, 1L);
		    setOptimistLock(1L);

			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

  	// After this, only setters called later decide what update sends.
  	resetModifiedFlags();
  	return true;
	}

	/**
	 * Writes only the modified columns to the row with this object's ID_ITEM and OPTIMIST_LOCK,
	 * advancing the lock in the same statement. When no data column is modified, it runs nothing
	 * and still returns true. If no row matches, for example because another writer already
	 * advanced the lock, it throws GcgcCorruptedRegisterException and leaves the object's lock and
	 * flags unchanged.
	 */
	public boolean update(Connection _connection)
		throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(493);
		char cFirstTime = ' ';
		// Set only by data columns; OPTIMIST_LOCK is appended to the SET list regardless but does
		// not count.
		boolean hasColumnToUpdate = false;
		PreparedStatement psUpdate = null;
		int iIndex = 1;

		// This starting value is always replaced by the rollover step below before it is bound.
		long lNextOptimistLock = 1L;

		if (idItemModified) {
      strSet.append(cFirstTime);
			// Unlike in insert, the column names here are not quoted.
			strSet.append("ID_ITEM").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (idBlockModified) {
      strSet.append(cFirstTime);
			strSet.append("ID_BLOCK").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (nameModified) {
      strSet.append(cFirstTime);
			strSet.append("NAME").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (ordenModified) {
      strSet.append(cFirstTime);
			strSet.append("ORDEN").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (idItemTypeModified) {
      strSet.append(cFirstTime);
			strSet.append("ID_ITEM_TYPE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (newPageModified) {
      strSet.append(cFirstTime);
			strSet.append("NEW_PAGE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (textBlockModified) {
      strSet.append(cFirstTime);
			strSet.append("TEXT_BLOCK").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (titleModified) {
      strSet.append(cFirstTime);
			strSet.append("TITLE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (idAnnotationModified) {
      strSet.append(cFirstTime);
			strSet.append("ID_ANNOTATION").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (charactCodeModified) {
      strSet.append(cFirstTime);
			strSet.append("CHARACT_CODE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (textFormatModified) {
      strSet.append(cFirstTime);
			strSet.append("TEXT_FORMAT").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (imagePathModified) {
      strSet.append(cFirstTime);
			strSet.append("IMAGE_PATH").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (sipadLocationModified) {
      strSet.append(cFirstTime);
			strSet.append("SIPAD_LOCATION").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (idImageReferenceModified) {
      strSet.append(cFirstTime);
			strSet.append("ID_IMAGE_REFERENCE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (updateProgramModified) {
      strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (updateUserModified) {
      strSet.append(cFirstTime);
			strSet.append("UPDATE_USER").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (createDateModified) {
      strSet.append(cFirstTime);
			strSet.append("CREATE_DATE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (updateDateModified) {
      strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (firstColumnTypeModified) {
      strSet.append(cFirstTime);
			strSet.append("FIRST_COLUMN_TYPE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (elemInvasoModified) {
      strSet.append(cFirstTime);
			strSet.append("ELEM_INVASO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (paramInvasoModified) {
      strSet.append(cFirstTime);
			strSet.append("PARAM_INVASO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (nomStructModified) {
      strSet.append(cFirstTime);
			strSet.append("NOM_STRUCT").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (nomStruct2Modified) {
      strSet.append(cFirstTime);
			strSet.append("NOM_STRUCT2").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (nomStruct3Modified) {
      strSet.append(cFirstTime);
			strSet.append("NOM_STRUCT3").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (nomStruct4Modified) {
      strSet.append(cFirstTime);
			strSet.append("NOM_STRUCT4").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (nomStruct5Modified) {
      strSet.append(cFirstTime);
			strSet.append("NOM_STRUCT5").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (emptyRegsModified) {
      strSet.append(cFirstTime);
			strSet.append("EMPTY_REGS").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (periodoModified) {
      strSet.append(cFirstTime);
			strSet.append("PERIODO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (medicionesPerModified) {
      strSet.append(cFirstTime);
			strSet.append("MEDICIONES_PER").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		if (nDecimalInvasoModified) {
      strSet.append(cFirstTime);
			strSet.append("N_DECIMAL_INVASO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
    }
		// The new lock value is always part of the SET list, so every update that runs changes
		// OPTIMIST_LOCK.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK").append("=?");
			// With no modified data column, the whole statement is skipped: the lock is not
			// advanced and the flags are kept.
			if (hasColumnToUpdate) {
		    StringBuffer strSentence = new StringBuffer(68 + strSet.length());
				strSentence.append("UPDATE ").append("CENSAP_TEMPLATE_ITEM").append(" SET ");
				strSentence.append(strSet);
				// The WHERE clause matches the id and the lock version the object holds at this
				// moment.
				strSentence.append(" WHERE ID_ITEM=? AND OPTIMIST_LOCK=?");

			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
			// Bind order must follow the SET list exactly; the three trailing parameters are the
			// new lock, the id and the old lock.
			if (idItemModified) {
          if (idItemNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idItem);
          }
          iIndex++;
        }
			if (idBlockModified) {
          if (idBlockNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idBlock);
          }
          iIndex++;
        }
			if (nameModified) {
          if (nameNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, name);
          }
          iIndex++;
        }
			if (ordenModified) {
          if (ordenNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, orden);
          }
          iIndex++;
        }
			if (idItemTypeModified) {
          if (idItemTypeNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idItemType);
          }
          iIndex++;
        }
			if (newPageModified) {
          if (newPageNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            if (newPage) {
              psUpdate.setInt(iIndex, 1);
            } else {
              psUpdate.setInt(iIndex, 0);
            }
          }
          iIndex++;
        }
			if (textBlockModified) {
          if (textBlockNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, textBlock);
          }
          iIndex++;
        }
			if (titleModified) {
          if (titleNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, title);
          }
          iIndex++;
        }
			if (idAnnotationModified) {
          if (idAnnotationNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idAnnotation);
          }
          iIndex++;
        }
			if (charactCodeModified) {
          if (charactCodeNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, charactCode);
          }
          iIndex++;
        }
			if (textFormatModified) {
          if (textFormatNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, textFormat);
          }
          iIndex++;
        }
			if (imagePathModified) {
          if (imagePathNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, imagePath);
          }
          iIndex++;
        }
			if (sipadLocationModified) {
          if (sipadLocationNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, sipadLocation);
          }
          iIndex++;
        }
			if (idImageReferenceModified) {
          if (idImageReferenceNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, idImageReference);
          }
          iIndex++;
        }
			if (updateProgramModified) {
          if (updateProgramNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, updateProgram);
          }
          iIndex++;
        }
			if (updateUserModified) {
          if (updateUserNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, updateUser);
          }
          iIndex++;
        }
			if (createDateModified) {
          if (createDateNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
          }
          iIndex++;
        }
			if (updateDateModified) {
          if (updateDateNull) {
            psUpdate.setNull(iIndex, java.sql.Types.DATE);
          } else {
            psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
          }
          iIndex++;
        }
			if (firstColumnTypeModified) {
          if (firstColumnTypeNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, firstColumnType);
          }
          iIndex++;
        }
			if (elemInvasoModified) {
          if (elemInvasoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, elemInvaso);
          }
          iIndex++;
        }
			if (paramInvasoModified) {
          if (paramInvasoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, paramInvaso);
          }
          iIndex++;
        }
			if (nomStructModified) {
          if (nomStructNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, nomStruct);
          }
          iIndex++;
        }
			if (nomStruct2Modified) {
          if (nomStruct2Null) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, nomStruct2);
          }
          iIndex++;
        }
			if (nomStruct3Modified) {
          if (nomStruct3Null) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, nomStruct3);
          }
          iIndex++;
        }
			if (nomStruct4Modified) {
          if (nomStruct4Null) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, nomStruct4);
          }
          iIndex++;
        }
			if (nomStruct5Modified) {
          if (nomStruct5Null) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, nomStruct5);
          }
          iIndex++;
        }
			if (emptyRegsModified) {
          if (emptyRegsNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, emptyRegs);
          }
          iIndex++;
        }
			if (periodoModified) {
          if (periodoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, periodo);
          }
          iIndex++;
        }
			if (medicionesPerModified) {
          if (medicionesPerNull) {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          } else {
            psUpdate.setLong(iIndex, medicionesPer);
          }
          iIndex++;
        }
			if (nDecimalInvasoModified) {
          if (nDecimalInvasoNull) {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          } else {
            psUpdate.setString(iIndex, nDecimalInvaso);
          }
          iIndex++;
        }
			  		// Next version: values below 99 step up by one, while 99 or anything higher
			  		// wraps to 1. Examples: 0 becomes 1, 98 becomes 99, 99 becomes 1.
			  		if (optimistLock < 99L) {
					lNextOptimistLock = optimistLock + 1L;
				} else {
					lNextOptimistLock = 1L;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE parameters come after the SET parameters: first the id, then the lock
				// version held before this call.
				psUpdate.setLong(iIndex, idItem);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				// Zero rows means either no row has this id or its lock no longer equals the held
				// one.
				if (psUpdate.executeUpdate() == 0) {
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_ITEM");
				}
			} finally {
					if (psUpdate != null) {
						psUpdate.close();
					}
			}

			// The object takes the new lock only after the row was written, so a failed update can
			// be retried with the old one.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row matching this object's id and lock version, and throws
	 * GcgcCorruptedRegisterException when none matches. The object keeps its values. All columns
	 * are then marked modified, so inserting the same object again writes the whole row, with the
	 * lock reset to 1.
	 */
	public boolean delete(Connection _connection)
		throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
		ps = _connection.prepareStatement(SQL_DELETE);
				ps.setLong(iIndex, idItem);
		iIndex++;
		ps.setLong(iIndex, optimistLock);

			// A row already removed, or changed since it was loaded, gives zero rows and the
			// exception.
			if (ps.executeUpdate() == 0) {
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_ITEM");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		setModifiedFlags();
		return true;
	}

	/**
	 * Looks up rows by id and returns a new object for the first one, or null when no row has that
	 * id.
	 */
	public static CensapTemplateItem read(Connection _connection, long _idItem)
		throws java.sql.SQLException {
		CensapTemplateItem refCensapTemplateItem = new CensapTemplateItem();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idItem);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
      refCensapTemplateItem.loadResultSet(rs);
    } else {
			refCensapTemplateItem = null;
		}
		// Closing the statement also closes its result set under JDBC rules.
		ps.close();
		return refCensapTemplateItem;
	}

	/**
	 * Copies the current row of _rs into this object by column name without moving the cursor; the
	 * caller must position it first. Each get is followed by wasNull so the null flag reflects SQL
	 * NULL. At the end, all modified flags are cleared so the object counts as in sync with the
	 * row.
	 */
	public void loadResultSet(ResultSet _rs)
		throws java.sql.SQLException {
		      idItem = _rs.getLong("ID_ITEM");
      idItemNull = _rs.wasNull();
		      idBlock = _rs.getLong("ID_BLOCK");
      idBlockNull = _rs.wasNull();
		      name = _rs.getString("NAME");
      nameNull = _rs.wasNull();
		      orden = _rs.getLong("ORDEN");
      ordenNull = _rs.wasNull();
		      idItemType = _rs.getLong("ID_ITEM_TYPE");
      idItemTypeNull = _rs.wasNull();
		      // getBoolean reads the numeric flag column; under JDBC a stored 0 reads as false and
		      // 1 as true.
		      newPage = _rs.getBoolean("NEW_PAGE");
      newPageNull = _rs.wasNull();
		      textBlock = _rs.getString("TEXT_BLOCK");
      textBlockNull = _rs.wasNull();
		      title = _rs.getString("TITLE");
      titleNull = _rs.wasNull();
		      idAnnotation = _rs.getLong("ID_ANNOTATION");
      idAnnotationNull = _rs.wasNull();
		      charactCode = _rs.getString("CHARACT_CODE");
      charactCodeNull = _rs.wasNull();
		      textFormat = _rs.getString("TEXT_FORMAT");
      textFormatNull = _rs.wasNull();
		      imagePath = _rs.getString("IMAGE_PATH");
      imagePathNull = _rs.wasNull();
		      sipadLocation = _rs.getString("SIPAD_LOCATION");
      sipadLocationNull = _rs.wasNull();
		      idImageReference = _rs.getLong("ID_IMAGE_REFERENCE");
      idImageReferenceNull = _rs.wasNull();
		      // The version loaded here is the one a later update or delete will match on.
		      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
		      updateProgram = _rs.getString("UPDATE_PROGRAM");
      updateProgramNull = _rs.wasNull();
		      updateUser = _rs.getString("UPDATE_USER");
      updateUserNull = _rs.wasNull();
		      // getDate is called twice, and wasNull then reports on the second call; since both
		      // calls read the same column, the flag still matches. A new Date is built from the
		      // milliseconds, so the object does not keep the driver's instance.
		      if (_rs.getDate("CREATE_DATE") != null) {
        createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
      } else {
        createDate = null;
      }
      createDateNull = _rs.wasNull();
		      if (_rs.getDate("UPDATE_DATE") != null) {
        updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
      } else {
        updateDate = null;
      }
      updateDateNull = _rs.wasNull();
		      firstColumnType = _rs.getLong("FIRST_COLUMN_TYPE");
      firstColumnTypeNull = _rs.wasNull();
		      elemInvaso = _rs.getLong("ELEM_INVASO");
      elemInvasoNull = _rs.wasNull();
		      paramInvaso = _rs.getString("PARAM_INVASO");
      paramInvasoNull = _rs.wasNull();
		      nomStruct = _rs.getString("NOM_STRUCT");
      nomStructNull = _rs.wasNull();
		      nomStruct2 = _rs.getString("NOM_STRUCT2");
      nomStruct2Null = _rs.wasNull();
		      nomStruct3 = _rs.getString("NOM_STRUCT3");
      nomStruct3Null = _rs.wasNull();
		      nomStruct4 = _rs.getString("NOM_STRUCT4");
      nomStruct4Null = _rs.wasNull();
		      nomStruct5 = _rs.getString("NOM_STRUCT5");
      nomStruct5Null = _rs.wasNull();
		      emptyRegs = _rs.getLong("EMPTY_REGS");
      emptyRegsNull = _rs.wasNull();
		      periodo = _rs.getLong("PERIODO");
      periodoNull = _rs.wasNull();
		      medicionesPer = _rs.getLong("MEDICIONES_PER");
      medicionesPerNull = _rs.wasNull();
		      nDecimalInvaso = _rs.getString("N_DECIMAL_INVASO");
      nDecimalInvasoNull = _rs.wasNull();
		    // Values just loaded are not pending writes, so an update right after loading sends
		    // only later changes.
		    resetModifiedFlags();
	}

	/**
	 * Returns a Vector holding one object per row the query yields, empty when none match. _where
	 * and _sort are inserted into the SQL as given, so they must be valid SQL for this table; null
	 * or blank ones are left out. Example: where ID_BLOCK=5 and sort ORDEN give SELECT * FROM
	 * CENSAP_TEMPLATE_ITEM WHERE ID_BLOCK=5  ORDER BY ORDEN.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws java.sql.SQLException {

		String query = "SELECT * FROM CENSAP_TEMPLATE_ITEM ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		CensapTemplateItem myCensapTemplateItem;
		Vector myCensapTemplateItemes = new Vector();
		// All rows are read into memory before returning; searchIterator reads them one at a time
		// instead.
		while (ls_rs.next()) {
			myCensapTemplateItem = new CensapTemplateItem();
			myCensapTemplateItem.loadResultSet(ls_rs);
			myCensapTemplateItemes.addElement(myCensapTemplateItem);
		}

		ls_rs.close();
		myStatement.close();

		return myCensapTemplateItemes;
	}

	/**
	 * Runs the same query as search but returns an SQLIterator over the open result set instead of
	 * a list. The Statement and ResultSet stay open until the caller calls close on the iterator.
	 */
	public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws java.sql.SQLException {
		String query = "SELECT * FROM CENSAP_TEMPLATE_ITEM ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The iterator reads the first row at once, so hasNext shows an empty result straight
		// away.
		isf.persistence.ISQLIterator itCensapTemplateItemes = new SQLIterator (ls_rs);

		return itCensapTemplateItemes;
	}

	/**
	 * Returns the number of rows matching _where.
	*/
	public static long countByCriteria(Connection _connection, String _where)
		throws java.sql.SQLException {
		// _where is appended verbatim after WHERE; a null or blank value counts every row of the
		// table.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_TEMPLATE_ITEM ";
		if (_where != null && _where.trim().length() > 0) {
				query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, even when nothing matches, so the result of next
		// is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Returns the accumulated value of _columnName over the rows matching _where.
	 */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
          throws java.sql.SQLException {
    // _columnName goes inside SUM as given; the public sum methods pass fixed column names.
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_TEMPLATE_ITEM ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    // SUM over no rows, or over only nulls, is SQL NULL, and getDouble returns that as 0.
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();

    return ld_sumatory;
	}

  /**
   * Runs the aggregate named by _function over _columnName and returns the single result as an
   * Object. SQL NULL gives null, BigDecimal becomes Double, Timestamp becomes java.sql.Date, and
   * other types pass through as the driver returns them. maxByCriteria and minByCriteria call it
   * with MAX and MIN.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
          throws java.sql.SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_TEMPLATE_ITEM ";
    if (_where != null && _where.trim().length() > 0) {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");

      // Example: if the driver returns BigDecimal 7 for a MAX over ORDEN, the caller gets Double
      // 7.0.
      if (obj_result instanceof java.math.BigDecimal) {
        obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
      } else if (obj_result instanceof java.sql.Timestamp) {
        // A Timestamp result, such as a MAX over a date column that the driver reports as a
        // Timestamp, becomes a java.sql.Date with the same milliseconds.
        obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();

    return obj_result;
	}

	/**
	 * Returns the maximum value of _columnName over the rows matching _where.
	 */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
          throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

 	/**
 	 * Returns the minimum value of _columnName over the rows matching _where.
 	 */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
          throws java.sql.SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of the CENSAP_SEQ_TEMPLATE_ITEM sequence from the default generator,
	 * passing this class's name, and stores it with setIdItem so the next insert writes ID_ITEM.
	 * Call it before insert or insertAll when the id is not set by hand.
	 */
	public void newId(Connection _connection)
		throws java.sql.SQLException {
    setIdItem(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_TEMPLATE_ITEM", getClass().getName(), _connection));
  }

	/**
	 * Same as newId(Connection), but borrows a connection from the shared Pool for the call.
	 */
	public void newId()
		throws java.sql.SQLException {
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			// The borrowed connection goes back to the pool even when fetching the sequence value
			// throws.
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Forward-only iterator that turns each row of an open result set into a new
	 * CensapTemplateItem. It reads one row ahead, so the cursor always sits on the next row to
	 * return.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator {

		ResultSet rs;
		/**
		 * True while the cursor is on a row not yet returned; each rs.next call sets it.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			rs=_rs;
			// Reads ahead at construction, so an empty result leaves ne false from the start.
			ne=rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}

		/**
		 * Loads the current row and then advances, so hasNext already answers for the following
		 * call. Calling this after the last row throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException {
	    if (hasNext()) {
	    	CensapTemplateItem myCensapTemplateItem = new CensapTemplateItem();
        myCensapTemplateItem.loadResultSet(rs);
        ne=rs.next();
	      return myCensapTemplateItem;
	    } else {
	      throw new java.util.NoSuchElementException();
			}
	  }

		public void close() throws java.sql.SQLException {
    	// The statement is fetched before the result set is closed, because methods on a closed
    	// ResultSet may throw. Closing both releases what searchIterator left open.
    	Statement st = rs.getStatement();
    	rs.close();
    	st.close();
  	}
	}
}
