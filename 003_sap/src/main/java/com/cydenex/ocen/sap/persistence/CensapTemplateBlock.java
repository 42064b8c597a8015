/*
 * Maps one row of table CENSAP_TEMPLATE_BLOCK to an object that tracks three things for every
 * column: its value, whether it is SQL NULL, and whether it has changed since the last load or
 * save. Setters raise the changed flag. insert and update build their SQL from only the changed
 * columns, while insertAll writes every column through a fixed statement. Rows are matched by
 * ID_BLOCK together with OPTIMIST_LOCK, which insert sets to 1 and update advances; an update or
 * delete against a row whose lock has moved on affects nothing and raises
 * GcgcCorruptedRegisterException. Static finders build SELECT, COUNT, SUM, MAX and MIN queries
 * from caller-supplied WHERE and ORDER BY text, and turn rows into objects through loadResultSet.
 */
package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/** File <b>CensapTemplateBlock</b>, java class representing table CENSAP_TEMPLATE_BLOCK.<br>
  */
public class CensapTemplateBlock {



//row static final fields
   private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_TEMPLATE_BLOCK(ID_BLOCK,ID_TEMPLATE,CEN_ID_BLOCK,NAME,NOM_STRUCT2,NOM_STRUCT3,NOM_STRUCT4,NOM_STRUCT5,NOM_STRUCT,NEW_PAGE,ORDEN,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,REPEAT_REGISTER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   /**
    * Matches both the key and the lock value held in memory. A row that another writer has changed
    * since this object read it is therefore left alone, and delete sees zero affected rows.
    */
   private static final String SQL_DELETE = "DELETE FROM CENSAP_TEMPLATE_BLOCK WHERE ID_BLOCK=? AND OPTIMIST_LOCK=?";
   /**
    * Single placeholder bound to the requested ID_BLOCK by read; every column is fetched so that
    * loadResultSet can find each name it asks for.
    */
   private static final String SQL_READ = "SELECT * FROM CENSAP_TEMPLATE_BLOCK WHERE ID_BLOCK=?";


   // value fields
   private long idBlock;                       // Id
   /**
    * Every column follows the same three-field pattern. The Null flag starts true, so a new object
    * reads as all NULL. The Modified flag starts false, so nothing is written by insert or update
    * until a setter runs or setModifiedFlags raises the flags.
    */
   private boolean idBlockNull = true;
   private boolean idBlockModified = false;


   private long idTemplate;                    // Id Template
   private boolean idTemplateNull = true;
   private boolean idTemplateModified = false;


   private long cenIdBlock;                    // Census Id
   private boolean cenIdBlockNull = true;
   private boolean cenIdBlockModified = false;


   private String name;                        // Nombre
   private boolean nameNull = true;
   private boolean nameModified = false;


   private String nomStruct2;                  // Nombre Struct 2
   private boolean nomStruct2Null = true;
   private boolean nomStruct2Modified = false;


   private String nomStruct3;                  // Nombre Struct 3
   private boolean nomStruct3Null = true;
   private boolean nomStruct3Modified = false;


   private String nomStruct4;                  // Nombre Struct 4
   private boolean nomStruct4Null = true;
   private boolean nomStruct4Modified = false;


   private String nomStruct5;                  // Nombre Struct 5
   private boolean nomStruct5Null = true;
   private boolean nomStruct5Modified = false;


   private String nomStruct;                   // Nombre Struct
   private boolean nomStructNull = true;
   private boolean nomStructModified = false;


   /**
    * Kept as a Java boolean, but written as 1 or 0 into the column and read back with getBoolean;
    * the same holds for repeatRegister.
    */
   private boolean newPage;                    // Indica si el bloque se imprime en nueva pagina
   private boolean newPageNull = true;
   private boolean newPageModified = false;


   private long orden;                         // Orden del Bloque
   private boolean ordenNull = true;
   private boolean ordenModified = false;


   /**
    * Holds the lock value last written or read. update and delete match rows on it. It is never
    * written because of its own Modified flag: insert always stores 1 and update always stores the
    * next value. Setting it by hand therefore changes which row version is matched, not what is
    * stored.
    */
   private long optimistLock;                  // Optimist Lock
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;


   private String updateProgram;               // Program Update
   private boolean updateProgramNull = true;
   private boolean updateProgramModified = false;


   private String updateUser;                  // Update User
   private boolean updateUserNull = true;
   private boolean updateUserModified = false;


   /**
    * When this is neither set nor nulled before insert, insert fills it with the current time.
    */
   private Date createDate;                    // Create Date
   private boolean createDateNull = true;
   private boolean createDateModified = false;


   /**
    * Two setters feed this field. setUpdateDate passes the value through
    * SQLLanguageHelper.simpleDateWithoutTime, while setUpdateDateExtended stores it as given.
    */
   private Date updateDate;                    // Date of the last update
   private boolean updateDateNull = true;
   private boolean updateDateModified = false;


   private boolean repeatRegister;             // Indica si los registros del bloque se repiten
   private boolean repeatRegisterNull = true;
   private boolean repeatRegisterModified = false;



   // getter and setter for idBlock

   public long getIdBlock() {
      return idBlock;
   }

   /**
    * Marks the column changed and not NULL, so the next insert or update includes ID_BLOCK with
    * this value. update also uses the field as its WHERE key.
    */
   public void setIdBlock(long _idBlock) {
      idBlock = _idBlock;
      idBlockModified = true;
      idBlockNull = false;
   }

   /**
    * Zeroes the value and raises the Null flag, so insert and update bind SQL NULL. The 0 left in
    * the field is what getIdBlock then returns, so a caller can tell a stored 0 from NULL only
    * through isNullIdBlock.
    */
   public void setNullIdBlock() {
      idBlock = 0;
      idBlockModified = true;
      idBlockNull = true;
   }

   /**
    * Delegates to sumByCriteria with this column name. _where is the text that follows WHERE; a
    * null or blank _where sums the whole table.
    */
   public static double sumIdBlock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"ID_BLOCK");
   }


   /**
    * Reports the flag kept by the setters and by loadResultSet, which is the only way to tell NULL
    * from 0 for this numeric field.
    */
   public boolean isNullIdBlock() {
      return idBlockNull;
   }

   public long getIdTemplate() {
      return idTemplate;
   }

   /**
    * Same pattern as setIdBlock: the value is written on the next insert or update, and the Null
    * flag is cleared.
    */
   public void setIdTemplate(long _idTemplate) {
      idTemplate = _idTemplate;
      idTemplateModified = true;
      idTemplateNull = false;
   }

   public void setNullIdTemplate() {
      idTemplate = 0;
      idTemplateModified = true;
      idTemplateNull = true;
   }

   /**
    * Sum of ID_TEMPLATE over the rows matched by _where, computed by the database through
    * sumByCriteria.
    */
   public static double sumIdTemplate(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"ID_TEMPLATE");
   }


   public boolean isNullIdTemplate() {
      return idTemplateNull;
   }

   public long getCenIdBlock() {
      return cenIdBlock;
   }

   /**
    * Marks CEN_ID_BLOCK for writing with a non-NULL value on the next insert or update.
    */
   public void setCenIdBlock(long _cenIdBlock) {
      cenIdBlock = _cenIdBlock;
      cenIdBlockModified = true;
      cenIdBlockNull = false;
   }

   public void setNullCenIdBlock() {
      cenIdBlock = 0;
      cenIdBlockModified = true;
      cenIdBlockNull = true;
   }

   public static double sumCenIdBlock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"CEN_ID_BLOCK");
   }


   public boolean isNullCenIdBlock() {
      return cenIdBlockNull;
   }

   /**
    * Returns "" both when the value is missing and when it is the four-letter text "null", so the
    * result cannot tell those apart from a real empty string. isNullName reports the flag set by
    * the setters or loadResultSet instead.
    */
   public String getName() {
      if (name==null) {
         return "";
      }

      if (name.equals("null")) {
         return "";
      }

      return name;
   }

   /**
    * Unlike the setters for long fields, a null argument raises the Null flag here, so
    * setName(null) behaves like setNullName. An empty string stays non-NULL and is written as
    * such.
    */
   public void setName(String _name) {
      name = _name;
      nameModified = true;
      nameNull = (name==null);
   }

   public void setNullName() {
      name = null;
      nameModified = true;
      nameNull = true;
   }


   public boolean isNullName() {
      return nameNull;
   }

   /**
    * Same mapping as getName: both null and the text "null" come back as "".
    */
   public String getNomStruct2() {
      if (nomStruct2==null) {
         return "";
      }

      if (nomStruct2.equals("null")) {
         return "";
      }

      return nomStruct2;
   }

   /**
    * A null argument marks the column NULL, and the change is written on the next insert or
    * update.
    */
   public void setNomStruct2(String _nomStruct2) {
      nomStruct2 = _nomStruct2;
      nomStruct2Modified = true;
      nomStruct2Null = (nomStruct2==null);
   }

   public void setNullNomStruct2() {
      nomStruct2 = null;
      nomStruct2Modified = true;
      nomStruct2Null = true;
   }


   public boolean isNullNomStruct2() {
      return nomStruct2Null;
   }

   /**
    * Returns "" for a missing value or the text "null"; otherwise returns the stored string.
    */
   public String getNomStruct3() {
      if (nomStruct3==null) {
         return "";
      }

      if (nomStruct3.equals("null")) {
         return "";
      }

      return nomStruct3;
   }

   public void setNomStruct3(String _nomStruct3) {
      nomStruct3 = _nomStruct3;
      nomStruct3Modified = true;
      nomStruct3Null = (nomStruct3==null);
   }

   public void setNullNomStruct3() {
      nomStruct3 = null;
      nomStruct3Modified = true;
      nomStruct3Null = true;
   }


   public boolean isNullNomStruct3() {
      return nomStruct3Null;
   }

   /**
    * Same null and "null" handling as the other string getters.
    */
   public String getNomStruct4() {
      if (nomStruct4==null) {
         return "";
      }

      if (nomStruct4.equals("null")) {
         return "";
      }

      return nomStruct4;
   }

   public void setNomStruct4(String _nomStruct4) {
      nomStruct4 = _nomStruct4;
      nomStruct4Modified = true;
      nomStruct4Null = (nomStruct4==null);
   }

   public void setNullNomStruct4() {
      nomStruct4 = null;
      nomStruct4Modified = true;
      nomStruct4Null = true;
   }


   public boolean isNullNomStruct4() {
      return nomStruct4Null;
   }

   /**
    * Same null and "null" handling as the other string getters.
    */
   public String getNomStruct5() {
      if (nomStruct5==null) {
         return "";
      }

      if (nomStruct5.equals("null")) {
         return "";
      }

      return nomStruct5;
   }

   public void setNomStruct5(String _nomStruct5) {
      nomStruct5 = _nomStruct5;
      nomStruct5Modified = true;
      nomStruct5Null = (nomStruct5==null);
   }

   public void setNullNomStruct5() {
      nomStruct5 = null;
      nomStruct5Modified = true;
      nomStruct5Null = true;
   }


   public boolean isNullNomStruct5() {
      return nomStruct5Null;
   }

   /**
    * Same null and "null" handling as the other string getters.
    */
   public String getNomStruct() {
      if (nomStruct==null) {
         return "";
      }

      if (nomStruct.equals("null")) {
         return "";
      }

      return nomStruct;
   }

   /**
    * Sets NOM_STRUCT for writing. A null argument is recorded as SQL NULL rather than as an empty
    * string.
    */
   public void setNomStruct(String _nomStruct) {
      nomStruct = _nomStruct;
      nomStructModified = true;
      nomStructNull = (nomStruct==null);
   }

   public void setNullNomStruct() {
      nomStruct = null;
      nomStructModified = true;
      nomStructNull = true;
   }


   public boolean isNullNomStruct() {
      return nomStructNull;
   }

   /**
    * Returns false both for a stored 0 and for NULL; isNullNewPage separates the two.
    */
   public boolean  getNewPage() {
      return newPage;
   }

   public void setNewPage(boolean _newPage) {
      newPage = _newPage;
      newPageModified = true;
      newPageNull = false;
   }

   /**
    * Clears the value and raises the Null flag so that insert and update bind NULL of type
    * NUMERIC.
    */
   public void setNullNewPage() {
      newPage = false;
      newPageModified = true;
      newPageNull = true;
   }

   /**
    * Because NEW_PAGE is stored as 1 or 0, the sum counts the matching rows with the flag set. For
    * example, rows holding 1, 0 and 1 give 2.0.
    */
   public static double sumNewPage(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"NEW_PAGE");
   }


   public boolean isNullNewPage() {
      return newPageNull;
   }

   public long getOrden() {
      return orden;
   }

   /**
    * Marks ORDEN for writing. No range check is made on the position value.
    */
   public void setOrden(long _orden) {
      orden = _orden;
      ordenModified = true;
      ordenNull = false;
   }

   public void setNullOrden() {
      orden = 0;
      ordenModified = true;
      ordenNull = true;
   }

   /**
    * Sum of ORDEN over the rows matched by _where.
    */
   public static double sumOrden(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"ORDEN");
   }


   public boolean isNullOrden() {
      return ordenNull;
   }


   public long getOptimistLock() {
      return optimistLock;
   }

   /**
    * Also called internally after insert (with 1) and after update (with the next lock value),
    * which keeps the object in step with the stored row.
    */
   public void setOptimistLock(long _optimistLock) {
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }

   public void setNullOptimistLock() {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }

   /**
    * Sums the lock column over matching rows through sumByCriteria.
    */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
   }


   public boolean isNullOptimistLock() {
      return optimistLockNull;
   }


   /**
    * Same null and "null" handling as the other string getters; the raw value is what insert and
    * update bind.
    */
   public String getUpdateProgram() {
      if (updateProgram==null) {
         return "";
      }

      if (updateProgram.equals("null")) {
         return "";
      }

      return updateProgram;
   }

   public void setUpdateProgram(String _updateProgram) {
      updateProgram = _updateProgram;
      updateProgramModified = true;
      updateProgramNull = (updateProgram==null);
   }

   public void setNullUpdateProgram() {
      updateProgram = null;
      updateProgramModified = true;
      updateProgramNull = true;
   }


   public boolean isNullUpdateProgram() {
      return updateProgramNull;
   }


   /**
    * Same null and "null" handling as the other string getters.
    */
   public String getUpdateUser() {
      if (updateUser==null) {
         return "";
      }

      if (updateUser.equals("null")) {
         return "";
      }

      return updateUser;
   }

   public void setUpdateUser(String _updateUser) {
      updateUser = _updateUser;
      updateUserModified = true;
      updateUserNull = (updateUser==null);
   }

   public void setNullUpdateUser() {
      updateUser = null;
      updateUserModified = true;
      updateUserNull = true;
   }


   public boolean isNullUpdateUser() {
      return updateUserNull;
   }


   public Date getCreateDate() {
      return createDate;
   }

   /**
    * Stores the date as given, time of day included. A null argument marks the column NULL, and
    * insert then leaves it NULL instead of filling in the current time.
    */
   public void setCreateDate(Date _createDate) {
      createDate = _createDate;
      createDateModified = true;
      createDateNull = (createDate==null);
   }

   /**
    * Has the same body as setCreateDate; neither create-date setter strips the time.
    */
   public void setCreateDateExtended(Date _createDate) {
      createDate = _createDate;
      createDateModified = true;
      createDateNull = (createDate==null);
   }

   public void setNullCreateDate() {
      createDate = null;
      createDateModified = true;
      createDateNull = true;
   }


   public boolean isNullCreateDate() {
      return createDateNull;
   }

   public Date getUpdateDate() {
      return updateDate;
   }

   public void setUpdateDate(Date _updateDate) {
      // The Null flag is derived from what SQLLanguageHelper.simpleDateWithoutTime returns, not
      // from the argument itself.
      updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
      updateDateModified = true;
      updateDateNull = (updateDate==null);
   }

   /**
    * Stores the date exactly as given. copy uses this setter, so a clone keeps the stored value
    * instead of passing it through the helper a second time.
    */
   public void setUpdateDateExtended(Date _updateDate) {
      updateDate = _updateDate;
      updateDateModified = true;
      updateDateNull = (updateDate==null);
   }

   public void setNullUpdateDate() {
      updateDate = null;
      updateDateModified = true;
      updateDateNull = true;
   }


   public boolean isNullUpdateDate() {
      return updateDateNull;
   }


   /**
    * Returns false both for a stored 0 and for NULL; isNullRepeatRegister separates the two.
    */
   public boolean  getRepeatRegister() {
      return repeatRegister;
   }

   public void setRepeatRegister(boolean _repeatRegister) {
      repeatRegister = _repeatRegister;
      repeatRegisterModified = true;
      repeatRegisterNull = false;
   }

   public void setNullRepeatRegister() {
      repeatRegister = false;
      repeatRegisterModified = true;
      repeatRegisterNull = true;
   }

   /**
    * Because REPEAT_REGISTER is stored as 1 or 0, the sum counts the matching rows with the flag
    * set.
    */
   public static double sumRepeatRegister(Connection _connection, String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"REPEAT_REGISTER");
   }


   public boolean isNullRepeatRegister() {
      return repeatRegisterNull;
   }


   /**
    * Leaves every column NULL and unmodified. An insert straight after construction writes only
    * CREATE_DATE, which it fills with the current time, and OPTIMIST_LOCK.
    */
   public CensapTemplateBlock(){
   }

   /**
    * Builds the new object through the public setters, so every field of the copy ends up marked
    * modified whatever the source's flags were; an insert of the copy lists all columns. Values
    * pass through the getters, so a string that holds the text "null" without its Null flag is
    * copied as a non-NULL "".
    */
   public CensapTemplateBlock copy() {
      CensapTemplateBlock newObj = new CensapTemplateBlock();

      if (idBlockNull) {
         newObj.setNullIdBlock();
      } else {
         newObj.setIdBlock(this.getIdBlock());
      }

      if (idTemplateNull) {
         newObj.setNullIdTemplate();
      } else {
         newObj.setIdTemplate(this.getIdTemplate());
      }

      if (cenIdBlockNull) {
         newObj.setNullCenIdBlock();
      } else {
         newObj.setCenIdBlock(this.getCenIdBlock());
      }

      if (nameNull) {
         newObj.setNullName();
      } else {
         newObj.setName(this.getName());
      }

      if (nomStruct2Null) {
         newObj.setNullNomStruct2();
      } else {
         newObj.setNomStruct2(this.getNomStruct2());
      }

      if (nomStruct3Null) {
         newObj.setNullNomStruct3();
      } else {
         newObj.setNomStruct3(this.getNomStruct3());
      }

      if (nomStruct4Null) {
         newObj.setNullNomStruct4();
      } else {
         newObj.setNomStruct4(this.getNomStruct4());
      }

      if (nomStruct5Null) {
         newObj.setNullNomStruct5();
      } else {
         newObj.setNomStruct5(this.getNomStruct5());
      }

      if (nomStructNull) {
         newObj.setNullNomStruct();
      } else {
         newObj.setNomStruct(this.getNomStruct());
      }

      if (newPageNull) {
         newObj.setNullNewPage();
      } else {
         newObj.setNewPage(this.getNewPage());
      }

      if (ordenNull) {
         newObj.setNullOrden();
      } else {
         newObj.setOrden(this.getOrden());
      }

      if (optimistLockNull) {
         newObj.setNullOptimistLock();
      } else {
         newObj.setOptimistLock(this.getOptimistLock());
      }

      if (updateProgramNull) {
         newObj.setNullUpdateProgram();
      } else {
         newObj.setUpdateProgram(this.getUpdateProgram());
      }

      if (updateUserNull) {
         newObj.setNullUpdateUser();
      } else {
         newObj.setUpdateUser(this.getUpdateUser());
      }

      if (createDateNull) {
         newObj.setNullCreateDate();
      } else {
         newObj.setCreateDate(this.getCreateDate());
      }

      if (updateDateNull) {
         newObj.setNullUpdateDate();
      } else {
         newObj.setUpdateDateExtended(this.getUpdateDate());
      }

      if (repeatRegisterNull) {
         newObj.setNullRepeatRegister();
      } else {
         newObj.setRepeatRegister(this.getRepeatRegister());
      }


      return newObj;
   }

   /** Reset all modified fields */
   protected void resetModifiedFlags() {
      // Called after a successful insert, insertAll or update and at the end of loadResultSet. The
      // next update therefore sends only changes made after that point.
      idBlockModified = false;
      idTemplateModified = false;
      cenIdBlockModified = false;
      nameModified = false;
      nomStruct2Modified = false;
      nomStruct3Modified = false;
      nomStruct4Modified = false;
      nomStruct5Modified = false;
      nomStructModified = false;
      newPageModified = false;
      ordenModified = false;
      optimistLockModified = false;
      updateProgramModified = false;
      updateUserModified = false;
      createDateModified = false;
      updateDateModified = false;
      repeatRegisterModified = false;
   }

   /** Set all modified fields */
   protected void setModifiedFlags() {
      // Called after delete. Inserting the same object again then writes every column, NULLs
      // included, and not just the ones changed since the last save.
      idBlockModified = true;
      idTemplateModified = true;
      cenIdBlockModified = true;
      nameModified = true;
      nomStruct2Modified = true;
      nomStruct3Modified = true;
      nomStruct4Modified = true;
      nomStruct5Modified = true;
      nomStructModified = true;
      newPageModified = true;
      ordenModified = true;
      optimistLockModified = true;
      updateProgramModified = true;
      updateUserModified = true;
      createDateModified = true;
      updateDateModified = true;
      repeatRegisterModified = true;
   }


   /** Insert current object in DB */
   public boolean insert(Connection _connection)
      throws SQLException {

      // The two buffers grow in step. Each changed column adds its double-quoted name to
      // strColumns and one placeholder to strValues. The sizes given are only starting capacities.
      StringBuffer strColumns = new StringBuffer(228);
      StringBuffer strValues = new StringBuffer(51);
      // Starts as a space and becomes a comma after the first column, so each entry gets exactly
      // one separator in front and the lists never start or end with a comma.
      char cFirstTime = ' ';

      // Supplies the creation time when the caller neither set nor nulled it. Because
      // setCreateDate raises the Modified flag, CREATE_DATE is always in the generated column
      // list; it holds NULL if setNullCreateDate was called.
      if (createDateModified == false) {
         setCreateDate(new Date(System.currentTimeMillis()));
      }

      // Placeholders are numbered by position, so the order of these blocks must match the binding
      // blocks below. A new column has to be added to both sequences at the same place.
      if (idBlockModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("ID_BLOCK");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (idTemplateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("ID_TEMPLATE");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (cenIdBlockModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("CEN_ID_BLOCK");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (nameModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("NAME");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (nomStruct2Modified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("NOM_STRUCT2");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (nomStruct3Modified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("NOM_STRUCT3");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (nomStruct4Modified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("NOM_STRUCT4");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (nomStruct5Modified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("NOM_STRUCT5");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (nomStructModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("NOM_STRUCT");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (newPageModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("NEW_PAGE");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ordenModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("ORDEN");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (updateProgramModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("UPDATE_PROGRAM");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (updateUserModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("UPDATE_USER");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (createDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("CREATE_DATE");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (updateDateModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("UPDATE_DATE");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (repeatRegisterModified) {
         strColumns.append(cFirstTime);
         strColumns.append('\"');
         strColumns.append("REPEAT_REGISTER");
         strColumns.append('\"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }


      // OPTIMIST_LOCK is added unconditionally and last, so it is always the final placeholder.
      // With only idBlock and name changed, the statement is INSERT INTO CENSAP_TEMPLATE_BLOCK(
      // "ID_BLOCK","NAME","CREATE_DATE","OPTIMIST_LOCK") VALUES ( ?,?,?,?).
      strColumns.append(cFirstTime);
      strColumns.append('\"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('\"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';


      // The extra 45 covers the fixed INSERT text around the two lists; it is a capacity hint, not
      // a limit.
      StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
         strSentence.append("INSERT INTO CENSAP_TEMPLATE_BLOCK(");
         strSentence.append(strColumns);
      strSentence.append(") VALUES (");
         strSentence.append(strValues);
      strSentence.append(")");



      PreparedStatement ps = null;
      // Advances once for each bound column, so parameter numbers follow exactly the columns that
      // were listed above.
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(strSentence.toString());

         // A modified column is bound as NULL when its Null flag is set. NUMERIC is used for long
         // and boolean fields, VARCHAR for strings and DATE for dates.
         if (idBlockModified) {
            if(idBlockNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, idBlock);
            }
            iIndex++;
         }

         if (idTemplateModified) {
            if(idTemplateNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, idTemplate);
            }
            iIndex++;
         }

         if (cenIdBlockModified) {
            if(cenIdBlockNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, cenIdBlock);
            }
            iIndex++;
         }

         if (nameModified) {
            if(nameNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, name);
            }
            iIndex++;
         }

         if (nomStruct2Modified) {
            if(nomStruct2Null) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, nomStruct2);
            }
            iIndex++;
         }

         if (nomStruct3Modified) {
            if(nomStruct3Null) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, nomStruct3);
            }
            iIndex++;
         }

         if (nomStruct4Modified) {
            if(nomStruct4Null) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, nomStruct4);
            }
            iIndex++;
         }

         if (nomStruct5Modified) {
            if(nomStruct5Null) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, nomStruct5);
            }
            iIndex++;
         }

         if (nomStructModified) {
            if(nomStructNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, nomStruct);
            }
            iIndex++;
         }

         // Booleans are written as the integers 1 and 0, which is also how the sum helpers can
         // count true values.
         if (newPageModified) {
            if(newPageNull) {
                   ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                   if (newPage) {
                      ps.setInt(iIndex, 1);
                   } else {
                      ps.setInt(iIndex, 0);
                   }
                 }
            iIndex++;
         }

         if (ordenModified) {
            if(ordenNull) {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, orden);
            }
            iIndex++;
         }

         if (updateProgramModified) {
            if(updateProgramNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, updateProgram);
            }
            iIndex++;
         }

         if (updateUserModified) {
            if(updateUserNull) {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, updateUser);
            }
            iIndex++;
         }

         // The java.sql.Date is bound as a Timestamp built from its milliseconds, so any time of
         // day held in the field reaches the column.
         if (createDateModified) {
            if(createDateNull) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex++;
         }

         if (updateDateModified) {
            if(updateDateNull) {
               ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
               ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }
            iIndex++;
         }

         if (repeatRegisterModified) {
            if(repeatRegisterNull) {
                   ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                   if (repeatRegister) {
                      ps.setInt(iIndex, 1);
                   } else {
                      ps.setInt(iIndex, 0);
                   }
                 }
            iIndex++;
         }


         // A new row always starts with lock 1, whatever optimistLock held before. The field is
         // set to match before the statement runs, so a later update expects 1.
         ps.setLong(iIndex, 1);
         setOptimistLock(1);


         // The statement is closed in finally whether or not the update throws. The Modified flags
         // are cleared only after success, so a failed insert keeps its pending changes for a
         // retry.
         ps.executeUpdate();
      } finally {
         if (ps != null) {
            ps.close();
         }
      }

      resetModifiedFlags();
      return true;
   }

   /** Insert all fields of current object in DB */
   public boolean insertAll(Connection _connection)
   throws SQLException {
      // Binds all seventeen placeholders of SQL_INSERT_ALL in its column order and ignores the
      // Modified flags. Unlike insert, it does not fill in CREATE_DATE, so an unset create date is
      // written as NULL.
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);

         if(idBlockNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, idBlock);
         }
         iIndex++;

         if(idTemplateNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, idTemplate);
         }
         iIndex++;

         if(cenIdBlockNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, cenIdBlock);
         }
         iIndex++;

         if(nameNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, name);
         }
         iIndex++;

         if(nomStruct2Null) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, nomStruct2);
         }
         iIndex++;

         if(nomStruct3Null) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, nomStruct3);
         }
         iIndex++;

         if(nomStruct4Null) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, nomStruct4);
         }
         iIndex++;

         if(nomStruct5Null) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, nomStruct5);
         }
         iIndex++;

         if(nomStructNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, nomStruct);
         }
         iIndex++;

         if(newPageNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            // Maps true to 1 and false to 0, as insert does.
            ps.setInt(iIndex, (newPage)?1:0);
         }
         iIndex++;

         if(ordenNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, orden);
         }
         iIndex++;

         if(updateProgramNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, updateProgram);
         }
         iIndex++;

         if(updateUserNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, updateUser);
         }
         iIndex++;

         if(createDateNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
         } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
         }
         iIndex++;

         // Dates are bound as Timestamps built from their milliseconds, so the time of day is
         // kept.
         if(updateDateNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
         } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
         }
         iIndex++;

         if(repeatRegisterNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setInt(iIndex, (repeatRegister)?1:0);
         }
         iIndex++;

         // OPTIMIST_LOCK is the seventeenth placeholder. A fresh row always gets lock 1, and the
         // field is updated to match.
         ps.setLong(iIndex, 1);
         setOptimistLock(1);

         ps.executeUpdate();
      } finally {
         if (ps != null) {
            ps.close();
         }
      }

      // Clears the flags only after executeUpdate succeeded; an exception leaves them raised.
      resetModifiedFlags();
      return true;
   }

   /** Update current object in DB */
   public boolean update(Connection _connection)
   throws SQLException, GcgcCorruptedRegisterException {

      // SET entries take the form COLUMN=?. Only columns whose Modified flag is raised are listed,
      // in the same order as the binding blocks below.
      StringBuffer strSet = new StringBuffer(262);
      char cFirstTime = ' ';
      // Set by every changed data column but not by OPTIMIST_LOCK. This decides whether a
      // statement is sent at all.
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;

      if (idBlockModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_BLOCK");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (idTemplateModified) {
         strSet.append(cFirstTime);
         strSet.append("ID_TEMPLATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (cenIdBlockModified) {
         strSet.append(cFirstTime);
         strSet.append("CEN_ID_BLOCK");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (nameModified) {
         strSet.append(cFirstTime);
         strSet.append("NAME");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (nomStruct2Modified) {
         strSet.append(cFirstTime);
         strSet.append("NOM_STRUCT2");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (nomStruct3Modified) {
         strSet.append(cFirstTime);
         strSet.append("NOM_STRUCT3");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (nomStruct4Modified) {
         strSet.append(cFirstTime);
         strSet.append("NOM_STRUCT4");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (nomStruct5Modified) {
         strSet.append(cFirstTime);
         strSet.append("NOM_STRUCT5");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (nomStructModified) {
         strSet.append(cFirstTime);
         strSet.append("NOM_STRUCT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (newPageModified) {
         strSet.append(cFirstTime);
         strSet.append("NEW_PAGE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (ordenModified) {
         strSet.append(cFirstTime);
         strSet.append("ORDEN");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (updateProgramModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_PROGRAM");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (updateUserModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_USER");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (createDateModified) {
         strSet.append(cFirstTime);
         strSet.append("CREATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (updateDateModified) {
         strSet.append(cFirstTime);
         strSet.append("UPDATE_DATE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }

      if (repeatRegisterModified) {
         strSet.append(cFirstTime);
         strSet.append("REPEAT_REGISTER");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }


      // OPTIMIST_LOCK is always appended last. With only ORDEN changed, the SET text is "
      // ORDEN=?,OPTIMIST_LOCK=?".
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");


      // When no data column changed, the method returns true without touching the database, and
      // the flags and the lock stay as they are. A call to setOptimistLock alone does not count as
      // a change.
      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer(70 + strSet.length());
               strSentence.append("UPDATE CENSAP_TEMPLATE_BLOCK SET ");
            strSentence.append(strSet);
            // The key and the lock value this object last saw are bound here. The update lands
            // only if the stored row still carries that lock.
            strSentence.append(" WHERE ID_BLOCK=? AND OPTIMIST_LOCK=?");

         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            // The binding order mirrors the SET list built above, so each changed column takes the
            // next parameter number.
            if (idBlockModified) {

               if(idBlockNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, idBlock);
               }
               iIndex++;
            }

            if (idTemplateModified) {

               if(idTemplateNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, idTemplate);
               }
               iIndex++;
            }

            if (cenIdBlockModified) {

               if(cenIdBlockNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, cenIdBlock);
               }
               iIndex++;
            }

            if (nameModified) {

               if(nameNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, name);
               }
               iIndex++;
            }

            if (nomStruct2Modified) {

               if(nomStruct2Null) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, nomStruct2);
               }
               iIndex++;
            }

            if (nomStruct3Modified) {

               if(nomStruct3Null) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, nomStruct3);
               }
               iIndex++;
            }

            if (nomStruct4Modified) {

               if(nomStruct4Null) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, nomStruct4);
               }
               iIndex++;
            }

            if (nomStruct5Modified) {

               if(nomStruct5Null) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, nomStruct5);
               }
               iIndex++;
            }

            if (nomStructModified) {

               if(nomStructNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, nomStruct);
               }
               iIndex++;
            }

            // Booleans are sent as 1 or 0, and NULL is typed NUMERIC, as in insert.
            if (newPageModified) {
               if(newPageNull) {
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

            if (ordenModified) {

               if(ordenNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  psUpdate.setLong(iIndex, orden);
               }
               iIndex++;
            }

            if (updateProgramModified) {

               if(updateProgramNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, updateProgram);
               }
               iIndex++;
            }

            if (updateUserModified) {

               if(updateUserNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  psUpdate.setString(iIndex, updateUser);
               }
               iIndex++;
            }

            if (createDateModified) {

               if(createDateNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               } else {
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
               }
               iIndex++;
            }

            if (updateDateModified) {

               if(updateDateNull) {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               } else {
                  psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
               }
               iIndex++;
            }

            if (repeatRegisterModified) {
               if(repeatRegisterNull) {
                      psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                   } else {
                      if (repeatRegister) {
                         psUpdate.setInt(iIndex, 1);
                      } else {
                         psUpdate.setInt(iIndex, 0);
                      }
                    }
               iIndex++;
            }

            // The lock cycles through 1 to 99: 5 becomes 6, and 99 wraps to 1. Any value of 99 or
            // above, including one set by hand, becomes 1.
            if (optimistLock < 99) {
               lNextOptimistLock = optimistLock + 1;
            } else {
               lNextOptimistLock = 1;
            }
            // After the SET columns come the new lock, then idBlock, then the old lock. This
            // matches "OPTIMIST_LOCK=?" followed by the two WHERE placeholders.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            psUpdate.setLong(iIndex, idBlock);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);

            // Zero rows means no row with this id and lock exists any more, because it was deleted
            // or changed elsewhere. This is reported as GcgcCorruptedRegisterException, and the
            // object's lock and flags are left untouched.
            if (psUpdate.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_BLOCK");
            }
         } finally {
            if (psUpdate != null) {
               psUpdate.close();
            }
         }
         // update optimistLock
         setOptimistLock(lNextOptimistLock);

         // Runs after setOptimistLock so that the Modified flag raised by that call is cleared as
         // well.
         resetModifiedFlags();

      }
      return true;
   }


   /** Delete current object in DB */
   public boolean delete(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException {
      // Uses only idBlock and optimistLock from this object. The row is removed only if its lock
      // still equals the value last read or written here.
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, idBlock);
         iIndex++;
         ps.setLong(iIndex, optimistLock);
         // Zero rows means the row is gone or its lock has moved on; the exception leaves the
         // Modified flags unchanged.
         if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_BLOCK");
         }
      } finally {
         if (ps != null) {
            ps.close();
         }
      }

      // The values stay in the object, and every column is marked modified, so the object holds a
      // full snapshot ready to be inserted again.
      setModifiedFlags();
      return true;
   }

   /** Get CensapTemplateBlock from DB */
   public static CensapTemplateBlock read(Connection _connection, long _idBlock)
      throws SQLException {
      // Returns null when no row has the given id. Otherwise it returns an object with every
      // Modified flag cleared.
      CensapTemplateBlock refCensapTemplateBlock = new CensapTemplateBlock();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idBlock);
      iIndex++;

      ResultSet rs = ps.executeQuery();
      // Only the first row is used, since ID_BLOCK is the lookup key.
      if (rs.next()) {
         refCensapTemplateBlock.loadResultSet(rs);
      } else {
         refCensapTemplateBlock = null;
      }
      ps.close();
      return refCensapTemplateBlock;
   }

   /** Load result set into this object without modified flags */
   public void loadResultSet(ResultSet _rs)
      throws SQLException {

      // Each wasNull call refers to the getter just before it, so every read and its wasNull check
      // must stay next to each other.
      idBlock = _rs.getLong("ID_BLOCK");
      idBlockNull = _rs.wasNull();

      idTemplate = _rs.getLong("ID_TEMPLATE");
      idTemplateNull = _rs.wasNull();

      cenIdBlock = _rs.getLong("CEN_ID_BLOCK");
      cenIdBlockNull = _rs.wasNull();

      name = _rs.getString("NAME");
      nameNull = _rs.wasNull();

      nomStruct2 = _rs.getString("NOM_STRUCT2");
      nomStruct2Null = _rs.wasNull();

      nomStruct3 = _rs.getString("NOM_STRUCT3");
      nomStruct3Null = _rs.wasNull();

      nomStruct4 = _rs.getString("NOM_STRUCT4");
      nomStruct4Null = _rs.wasNull();

      nomStruct5 = _rs.getString("NOM_STRUCT5");
      nomStruct5Null = _rs.wasNull();

      nomStruct = _rs.getString("NOM_STRUCT");
      nomStructNull = _rs.wasNull();

      // With JDBC conversion, 1 reads as true and 0 as false. A NULL reads as false with the Null
      // flag raised.
      newPage = _rs.getBoolean("NEW_PAGE");
      newPageNull = _rs.wasNull();

      orden = _rs.getLong("ORDEN");
      ordenNull = _rs.wasNull();

      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();

      updateProgram = _rs.getString("UPDATE_PROGRAM");
      updateProgramNull = _rs.wasNull();

      updateUser = _rs.getString("UPDATE_USER");
      updateUserNull = _rs.wasNull();

      // For a non-NULL value getDate is called twice and wasNull reflects the second call; the
      // result is copied into a new java.sql.Date. For NULL only one call is made, so the field is
      // null and the flag is true.
      if (_rs.getDate("CREATE_DATE") != null) {
         createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
      } else {
         createDate = null;
      }
      createDateNull = _rs.wasNull();

      if (_rs.getDate("UPDATE_DATE") != null) {
         updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
      } else {
         updateDate = null;
      }
      updateDateNull = _rs.wasNull();

      repeatRegister = _rs.getBoolean("REPEAT_REGISTER");
      repeatRegisterNull = _rs.wasNull();


      // Values just loaded count as unmodified, so a following update writes only what the caller
      // changes afterwards.
      resetModifiedFlags();
   }


   /**
   *  Search an enumeration of CensapTemplateBlock objects
   *     @param _where string with the WHERE clause
   *     @param _sort string with the SORT clause
   *     @return a Vector of CensapTemplateBlock objects
   *     @exception SQLException if there are database errors
   */
   public static Vector search(Connection _connection, String _where, String _sort)
      throws SQLException {
      // _where and _sort are appended as given, and a null or blank one is left out. search(c,
      // "ID_TEMPLATE=7", "ORDEN") runs SELECT * FROM CENSAP_TEMPLATE_BLOCK WHERE ID_TEMPLATE=7
      // ORDER BY ORDEN.
      String query = "SELECT * FROM CENSAP_TEMPLATE_BLOCK ";
      if ( (_where!=null) && (_where.trim().length() > 0)) {
         query += "WHERE " + _where + " ";
      }

      if ( (_sort!=null) && (_sort.trim().length() > 0)) {
         query += " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCensapTemplateBlockes = new Vector();
      // Every row is loaded into memory before the cursor and statement are closed, so the Vector
      // stays usable after the method returns.
      while (ls_rs.next()) {
         CensapTemplateBlock myCensapTemplateBlock = new CensapTemplateBlock();
         myCensapTemplateBlock.loadResultSet(ls_rs);
         myCensapTemplateBlockes.addElement(myCensapTemplateBlock);
      }

      ls_rs.close();
      myStatement.close();

      return myCensapTemplateBlockes;
   }


   /**
   *  Search an interactor to a enumeration of CensapTemplateBlock objects
   *     @param _where string with the WHERE clause
   *     @param _sort string with the SORT clause
   *     @return an interactor of CensapTemplateBlock objects
   *     @exception SQLException if there are database errors
   */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
      throws SQLException {
      // Builds the same query as search, but the statement and result set stay open. The caller
      // must call close on the returned iterator, which closes both.
      String query = "SELECT * FROM CENSAP_TEMPLATE_BLOCK ";
      if ( (_where!=null) && (_where.trim().length() > 0)) {
         query += "WHERE " + _where + " ";
      }

      if ( (_sort!=null) && (_sort.trim().length() > 0)) {
         query += " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCensapTemplateBlockes = new SQLIterator(ls_rs);
      return itCensapTemplateBlockes;
   }

   public static long countByCriteria(Connection _connection, String _where)
      throws SQLException {
      // COUNT(*) without grouping always returns exactly one row, which is why the result of
      // next() is not checked.
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_TEMPLATE_BLOCK ";
      if ( (_where!=null) && (_where.trim().length() > 0)) {
         query += "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();

      return ll_recordCount;
   }


   private static double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
      // The column name is inserted as text. When no rows match, or all values are NULL, SUM
      // yields SQL NULL and getDouble returns 0.0, so an empty match looks like a real zero.
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_TEMPLATE_BLOCK ";
      if ( (_where!=null) && (_where.trim().length() > 0)) {
         query += "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();

      return ld_sumatory;
   }


   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException {
      // Both _function and _columnName are inserted as text. NUMBER results arriving as BigDecimal
      // become Double, and Timestamps become java.sql.Date; other types are returned as the driver
      // gives them, and a NULL result gives null.
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_TEMPLATE_BLOCK ";
      if ( (_where!=null) && (_where.trim().length() > 0)) {
         query += "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;

      if (ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof BigDecimal) {
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         } else if (obj_result instanceof Timestamp) {
            obj_result = new Date(((Timestamp)obj_result).getTime());
         }
      }

      ls_rs.close();
      myStatement.close();

      return obj_result;
   }
   /**
    * maxByCriteria(c, "ID_TEMPLATE=7", "ORDEN") returns the highest ORDEN among those rows, as a
    * Double when the driver returns a BigDecimal, or null when none match.
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
      return functionByCriteria (_connection, _where, _columnName, "MAX");
   }

   /**
    * Same as maxByCriteria, but with MIN; a date column comes back as java.sql.Date rather than
    * Timestamp.
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {
      return functionByCriteria (_connection, _where, _columnName, "MIN");
   }

   /**
    * Takes the next value of sequence CENSAP_SEQ_TEMPLATE_BLOCK from the DUAL table and stores it
    * through setIdBlock, which marks it modified. It must run before insert for ID_BLOCK to be
    * included; when no row comes back, idBlock is left as it was.
    */
   public void newId(Connection _connection)
      throws SQLException {
      ResultSet rs = null;
      Statement st = null;
      try {
         st = _connection.createStatement();
         rs = st.executeQuery("SELECT CENSAP_SEQ_TEMPLATE_BLOCK.NEXTVAL FROM DUAL");
         if (rs.next()) {
            setIdBlock( rs.getLong(1) );
         }
      rs.close();
      } finally {
         if (st != null) {
            st.close();
         }
      }
   }

   /**
    * Borrows a connection from the Pool singleton for the sequence query, and hands it back in
    * finally even if the query throws.
    */
   public void newId()
      throws SQLException {
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      try {
         conn = refPool.getConnection();
         this.newId(conn);
      } finally {
         if (conn != null) {
            refPool.freeConnection(conn);
         }
      }
   }


   // helper classes
   protected static class SQLIterator
      implements ISQLIterator {
      /**
       * rs is the open cursor. ne is true while rs is positioned on a row that next has not yet
       * returned.
       */
      ResultSet rs;
      boolean ne;

      /**
       * Moves to the first row at once, so hasNext can answer without moving the cursor; for an
       * empty result ne is false from the start.
       */
      public SQLIterator(ResultSet _rs)
      throws SQLException {
         rs = _rs;
         ne = rs.next();
      }

      public boolean hasNext()
         throws SQLException {
         return ne;
      }

      /**
       * Loads the current row, then advances. After the last row ne becomes false, and any further
       * call throws NoSuchElementException.
       */
      public Object next()
         throws SQLException {
         if (hasNext()) {
            CensapTemplateBlock myCensapTemplateBlock = new CensapTemplateBlock();
            myCensapTemplateBlock.loadResultSet(rs);
            ne = rs.next();
            return myCensapTemplateBlock;
         } else {
            throw new NoSuchElementException();
         }
      }

      public void close()
         throws SQLException {
         // The owning statement is fetched before rs is closed, because JDBC raises SQLException
         // when getStatement is called on a closed result set. Closing the statement releases the
         // query created in searchIterator.
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
}
