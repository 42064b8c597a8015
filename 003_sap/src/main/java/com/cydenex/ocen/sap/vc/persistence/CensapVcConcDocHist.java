/*
 * Maps one row of the CENSAP_VC_CONC_DOC_HIST table to an object and moves it to and from the
 * database over JDBC. Each column is held as a value plus a null flag and a modified flag. Setters
 * raise those flags, loadResultSet fills the values from a row and clears the modified flags, and
 * insert and update build their SQL from only the modified columns, binding parameters in the same
 * order as the column list. OPTIMIST_LOCK is a version number that starts at 1. Update advances
 * it, and both update and delete require it to match, so a row changed by another writer is
 * rejected. Static helpers run searches, counts and aggregates from caller-supplied WHERE and
 * ORDER BY text, and a nested iterator hands rows out one at a time.
 */
package com.cydenex.ocen.sap.vc.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

 /**
  * <p>
  * Table CENSAP_VC_CONC_DOC_HIST.<br>
  * This class encapsulates the table record.<br></p>
  */
public class CensapVcConcDocHist
{
  /** ID_DOCUMENT column value. */
  private long idDocument;
  /** ID_DOCUMENT column modified indicator. */
  private boolean idDocumentModified = false;
  /** ID_DOCUMENT column null indicator. */
  private boolean idDocumentNull = true;
  /** ID_ACT_MASIV column value. */
  private long idActMasiv;
  /** ID_ACT_MASIV column modified indicator. */
  private boolean idActMasivModified = false;
  /** ID_ACT_MASIV column null indicator. */
  private boolean idActMasivNull = true;
  /** TYPE_DOCUMENT column value. */
  private String typeDocument;
  /** TYPE_DOCUMENT column modified indicator. */
  private boolean typeDocumentModified = false;
  /** TYPE_DOCUMENT column null indicator. */
  private boolean typeDocumentNull = true;
  /** NUM_DOCUMENT column value. */
  private String numDocument;
  /** NUM_DOCUMENT column modified indicator. */
  private boolean numDocumentModified = false;
  /** NUM_DOCUMENT column null indicator. */
  private boolean numDocumentNull = true;
  /** EMISSION_DATE column value. */
  private Date emissionDate;
  /** EMISSION_DATE column modified indicator. */
  private boolean emissionDateModified = false;
  /** EMISSION_DATE column null indicator. */
  private boolean emissionDateNull = true;
  /** INITIAL_DATE column value. */
  private Date initialDate;
  /** INITIAL_DATE column modified indicator. */
  private boolean initialDateModified = false;
  /** INITIAL_DATE column null indicator. */
  private boolean initialDateNull = true;
  /** END_DATE column value. */
  private Date endDate;
  /** END_DATE column modified indicator. */
  private boolean endDateModified = false;
  /** END_DATE column null indicator. */
  private boolean endDateNull = true;
  /** ACTIVE column value. */
  private boolean active;
  /** ACTIVE column modified indicator. */
  private boolean activeModified = false;
  /** ACTIVE column null indicator. */
  private boolean activeNull = true;
  /** DESCRIPTION column value. */
  private String description;
  /** DESCRIPTION column modified indicator. */
  private boolean descriptionModified = false;
  /** DESCRIPTION column null indicator. */
  private boolean descriptionNull = true;
  /** SIPAD_CODE column value. */
  private String sipadCode;
  /** SIPAD_CODE column modified indicator. */
  private boolean sipadCodeModified = false;
  /** SIPAD_CODE column null indicator. */
  private boolean sipadCodeNull = true;
  /** OPTIMIST_LOCK column value. */
  private long optimistLock;
  /** OPTIMIST_LOCK column modified indicator. */
  private boolean optimistLockModified = false;
  /** OPTIMIST_LOCK column null indicator. */
  private boolean optimistLockNull = true;
  /** UPDATE_USER column value. */
  private String updateUser;
  /** UPDATE_USER column modified indicator. */
  private boolean updateUserModified = false;
  /** UPDATE_USER column null indicator. */
  private boolean updateUserNull = true;
  /** CREATE_DATE column value. */
  private Date createDate;
  /** CREATE_DATE column modified indicator. */
  private boolean createDateModified = false;
  /** CREATE_DATE column null indicator. */
  private boolean createDateNull = true;
  /** UPDATE_DATE column value. */
  private Date updateDate;
  /** UPDATE_DATE column modified indicator. */
  private boolean updateDateModified = false;
  /** UPDATE_DATE column null indicator. */
  private boolean updateDateNull = true;
  /** TYPE_BENEFECIARY column value. */
  private String typeBenefeciary;
  /** TYPE_BENEFECIARY column modified indicator. */
  private boolean typeBenefeciaryModified = false;
  /** TYPE_BENEFECIARY column null indicator. */
  private boolean typeBenefeciaryNull = true;
  /** BENEFICIARY column value. */
  private String beneficiary;
  /** BENEFICIARY column modified indicator. */
  private boolean beneficiaryModified = false;
  /** BENEFICIARY column null indicator. */
  private boolean beneficiaryNull = true;
  /** SQL INSERT SENTENCE. */
  private final static String SQL_INSERT_ALL = "INSERT INTO CENSAP_VC_CONC_DOC_HIST(ID_DOCUMENT,ID_ACT_MASIV,TYPE_DOCUMENT,NUM_DOCUMENT,EMISSION_DATE,INITIAL_DATE,END_DATE,ACTIVE,DESCRIPTION,SIPAD_CODE,UPDATE_USER,CREATE_DATE,UPDATE_DATE,TYPE_BENEFECIARY,BENEFICIARY,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  /** SQL DELETE SENTENCE. */
  private final static String SQL_DELETE = "DELETE FROM CENSAP_VC_CONC_DOC_HIST WHERE ID_DOCUMENT=? AND OPTIMIST_LOCK=?";
  /** SQL SELECT SENTENCE. */
  private final static String SQL_READ = "SELECT * FROM CENSAP_VC_CONC_DOC_HIST WHERE ID_DOCUMENT=?";


  /**
   * Returns 0 both for a real zero and for a null column; isNullIdDocument tells the two apart.
   */
  public long getIdDocument()
  {
    return idDocument;
  }


  /**
   * Marks the column as set and not null, so insert and update include it in their SQL and bind
   * this value.
   */
  public void setIdDocument(long _idDocument)
  {
    idDocument = _idDocument;
    idDocumentModified = true;
    idDocumentNull = false;
  }


  /**
   * Stores 0 only as a placeholder; because the null flag is raised, insert and update bind SQL
   * NULL for this column instead of the 0.
   */
  public void setNullIdDocument()
  {
    idDocument = 0;
    idDocumentModified = true;
    idDocumentNull = true;
  }


  /**
   * Sums ID_DOCUMENT over the rows matched by the raw WHERE text through sumByCriteria; a null or
   * blank _where sums the whole table.
   */
  public static double sumIdDocument(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_DOCUMENT");
  }


  public boolean isNullIdDocument()
  {
    return idDocumentNull;
  }


  /**
   * Like getIdDocument, this yields 0 for a null column, so check isNullIdActMasiv when the
   * difference matters.
   */
  public long getIdActMasiv()
  {
    return idActMasiv;
  }


  /**
   * Raises the modified flag and clears the null flag, so the value is written by the next insert
   * or update.
   */
  public void setIdActMasiv(long _idActMasiv)
  {
    idActMasiv = _idActMasiv;
    idActMasivModified = true;
    idActMasivNull = false;
  }


  /**
   * The stored 0 is not written; the raised null flag makes insert and update bind SQL NULL.
   */
  public void setNullIdActMasiv()
  {
    idActMasiv = 0;
    idActMasivModified = true;
    idActMasivNull = true;
  }


  /**
   * Same pattern as sumIdDocument, applied to ID_ACT_MASIV.
   */
  public static double sumIdActMasiv(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_ACT_MASIV");
  }


  public boolean isNullIdActMasiv()
  {
    return idActMasivNull;
  }


  /**
   * Returns an empty string both when the value is null and when it holds the literal text null,
   * so callers never get null here; isNullTypeDocument reports the real null state.
   */
  public String getTypeDocument()
  {
    if (typeDocument == null) return "";
    if (typeDocument.equals("null")) return "";
    return typeDocument;
  }


  /**
   * The null flag follows the argument, so passing null acts like setNullTypeDocument; the column
   * is marked modified either way.
   */
  public void setTypeDocument(String _typeDocument)
  {
    typeDocument = _typeDocument;
    typeDocumentModified = true;
    typeDocumentNull = typeDocument == null;
  }


  public void setNullTypeDocument()
  {
    typeDocument = null;
    typeDocumentModified = true;
    typeDocumentNull = true;
  }


  public boolean isNullTypeDocument()
  {
    return typeDocumentNull;
  }


  /**
   * Same empty-string rule as getTypeDocument: null and the literal text null both come back as an
   * empty string.
   */
  public String getNumDocument()
  {
    if (numDocument == null) return "";
    if (numDocument.equals("null")) return "";
    return numDocument;
  }


  /**
   * Passing null raises the null flag, so the column is written as SQL NULL.
   */
  public void setNumDocument(String _numDocument)
  {
    numDocument = _numDocument;
    numDocumentModified = true;
    numDocumentNull = numDocument == null;
  }


  public void setNullNumDocument()
  {
    numDocument = null;
    numDocumentModified = true;
    numDocumentNull = true;
  }


  public boolean isNullNumDocument()
  {
    return numDocumentNull;
  }


  /**
   * Returns the stored object itself, which is null when the column is null.
   */
  public Date getEmissionDate()
  {
    return emissionDate;
  }


  /**
   * Stores the argument after passing it through SQLLanguageHelper.simpleDateWithoutTime; the null
   * flag is taken from that result, not from the argument.
   */
  public void setEmissionDate(Date _emissionDate)
  {
    emissionDate = SQLLanguageHelper.simpleDateWithoutTime(_emissionDate);
    emissionDateModified = true;
    emissionDateNull = emissionDate == null;
  }


  /**
   * Stores the date exactly as given, without the helper; copy uses this variant, so a copied
   * value is carried over unchanged.
   */
  public void setEmissionDateExtended(Date _emissionDate)
  {
    emissionDate = _emissionDate;
    emissionDateModified = true;
    emissionDateNull = emissionDate == null;
  }


  public void setNullEmissionDate()
  {
    emissionDate = null;
    emissionDateModified = true;
    emissionDateNull = true;
  }


  public boolean isNullEmissionDate()
  {
    return emissionDateNull;
  }


  public Date getInitialDate()
  {
    return initialDate;
  }


  /**
   * Same two-setter scheme as the emission date: this setter routes the value through
   * SQLLanguageHelper.simpleDateWithoutTime, and the Extended setter does not.
   */
  public void setInitialDate(Date _initialDate)
  {
    initialDate = SQLLanguageHelper.simpleDateWithoutTime(_initialDate);
    initialDateModified = true;
    initialDateNull = initialDate == null;
  }


  /**
   * Keeps the argument unchanged; the null flag follows the argument.
   */
  public void setInitialDateExtended(Date _initialDate)
  {
    initialDate = _initialDate;
    initialDateModified = true;
    initialDateNull = initialDate == null;
  }


  public void setNullInitialDate()
  {
    initialDate = null;
    initialDateModified = true;
    initialDateNull = true;
  }


  public boolean isNullInitialDate()
  {
    return initialDateNull;
  }


  public Date getEndDate()
  {
    return endDate;
  }


  /**
   * Routes the value through SQLLanguageHelper.simpleDateWithoutTime like the other plain date
   * setters, and takes the null flag from the helper's result.
   */
  public void setEndDate(Date _endDate)
  {
    endDate = SQLLanguageHelper.simpleDateWithoutTime(_endDate);
    endDateModified = true;
    endDateNull = endDate == null;
  }


  public void setEndDateExtended(Date _endDate)
  {
    endDate = _endDate;
    endDateModified = true;
    endDateNull = endDate == null;
  }


  public void setNullEndDate()
  {
    endDate = null;
    endDateModified = true;
    endDateNull = true;
  }


  public boolean isNullEndDate()
  {
    return endDateNull;
  }


  /**
   * Also returns false for a null ACTIVE, so use isNullActive to tell a stored false from a
   * missing value.
   */
  public boolean getActive()
  {
    return active;
  }


  /**
   * Insert and update write true as 1 and false as 0.
   */
  public void setActive(boolean _active)
  {
    active = _active;
    activeModified = true;
    activeNull = false;
  }


  public void setNullActive()
  {
    active = false;
    activeModified = true;
    activeNull = true;
  }


  /**
   * ACTIVE is written as 1 or 0, so over rows written by this class the sum counts the active rows
   * among those matched; null rows add nothing.
   */
  public static double sumActive(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ACTIVE");
  }


  public boolean isNullActive()
  {
    return activeNull;
  }


  /**
   * Same empty-string rule as the other String getters.
   */
  public String getDescription()
  {
    if (description == null) return "";
    if (description.equals("null")) return "";
    return description;
  }


  public void setDescription(String _description)
  {
    description = _description;
    descriptionModified = true;
    descriptionNull = description == null;
  }


  public void setNullDescription()
  {
    description = null;
    descriptionModified = true;
    descriptionNull = true;
  }


  public boolean isNullDescription()
  {
    return descriptionNull;
  }


  /**
   * Null and the literal text null both come back as an empty string.
   */
  public String getSipadCode()
  {
    if (sipadCode == null) return "";
    if (sipadCode.equals("null")) return "";
    return sipadCode;
  }


  public void setSipadCode(String _sipadCode)
  {
    sipadCode = _sipadCode;
    sipadCodeModified = true;
    sipadCodeNull = sipadCode == null;
  }


  public void setNullSipadCode()
  {
    sipadCode = null;
    sipadCodeModified = true;
    sipadCodeNull = true;
  }


  public boolean isNullSipadCode()
  {
    return sipadCodeNull;
  }


  /**
   * Holds the version read from the row or set by insert and update; update and delete send it in
   * their WHERE clause.
   */
  public long getOptimistLock()
  {
    return optimistLock;
  }


  /**
   * Setting this by hand changes which row version update and delete will match. A value other
   * than the row's current version makes them throw GcgcCorruptedRegisterException.
   */
  public void setOptimistLock(long _optimistLock)
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }


  public void setNullOptimistLock()
  {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }


  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }


  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }


  /**
   * Same empty-string rule as the other String getters.
   */
  public String getUpdateUser()
  {
    if (updateUser == null) return "";
    if (updateUser.equals("null")) return "";
    return updateUser;
  }


  public void setUpdateUser(String _updateUser)
  {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = updateUser == null;
  }


  public void setNullUpdateUser()
  {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }


  public boolean isNullUpdateUser()
  {
    return updateUserNull;
  }


  public Date getCreateDate()
  {
    return createDate;
  }


  /**
   * Unlike the emission, initial and end dates, this setter stores the argument unchanged, so it
   * and its Extended twin behave the same.
   */
  public void setCreateDate(Date _createDate)
  {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = createDate == null;
  }


  public void setCreateDateExtended(Date _createDate)
  {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = createDate == null;
  }


  public void setNullCreateDate()
  {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }


  public boolean isNullCreateDate()
  {
    return createDateNull;
  }


  public Date getUpdateDate()
  {
    return updateDate;
  }


  /**
   * Stores the argument unchanged. Update only stamps the current time when this has not been
   * called since the last reset.
   */
  public void setUpdateDate(Date _updateDate)
  {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = updateDate == null;
  }


  public void setUpdateDateExtended(Date _updateDate)
  {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = updateDate == null;
  }


  public void setNullUpdateDate()
  {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }


  public boolean isNullUpdateDate()
  {
    return updateDateNull;
  }


  /**
   * Same empty-string rule as the other String getters.
   */
  public String getTypeBenefeciary()
  {
    if (typeBenefeciary == null) return "";
    if (typeBenefeciary.equals("null")) return "";
    return typeBenefeciary;
  }


  public void setTypeBenefeciary(String _typeBenefeciary)
  {
    typeBenefeciary = _typeBenefeciary;
    typeBenefeciaryModified = true;
    typeBenefeciaryNull = typeBenefeciary == null;
  }


  public void setNullTypeBenefeciary()
  {
    typeBenefeciary = null;
    typeBenefeciaryModified = true;
    typeBenefeciaryNull = true;
  }


  public boolean isNullTypeBenefeciary()
  {
    return typeBenefeciaryNull;
  }


  /**
   * Null and the literal text null both come back as an empty string.
   */
  public String getBeneficiary()
  {
    if (beneficiary == null) return "";
    if (beneficiary.equals("null")) return "";
    return beneficiary;
  }


  public void setBeneficiary(String _beneficiary)
  {
    beneficiary = _beneficiary;
    beneficiaryModified = true;
    beneficiaryNull = beneficiary == null;
  }


  public void setNullBeneficiary()
  {
    beneficiary = null;
    beneficiaryModified = true;
    beneficiaryNull = true;
  }


  public boolean isNullBeneficiary()
  {
    return beneficiaryNull;
  }


  /**
   * Builds a new object through its setters. Null columns go through the setNull methods and other
   * columns through the normal setters, with dates routed through the Extended setters so their
   * values are stored unchanged. Every column of the copy is flagged modified whatever the
   * source's flags were, so insert on the copy writes all columns, including the copied
   * OPTIMIST_LOCK. Strings are read through the getters, so a stored literal text null arrives in
   * the copy as an empty string.
   */
  public CensapVcConcDocHist copy()
  {
    CensapVcConcDocHist newObj = new CensapVcConcDocHist();
    if (idDocumentNull) newObj.setNullIdDocument(); else newObj.setIdDocument(getIdDocument());
    if (idActMasivNull) newObj.setNullIdActMasiv(); else newObj.setIdActMasiv(getIdActMasiv());
    if (typeDocumentNull) newObj.setNullTypeDocument(); else newObj.setTypeDocument(getTypeDocument());
    if (numDocumentNull) newObj.setNullNumDocument(); else newObj.setNumDocument(getNumDocument());
    if (emissionDateNull) newObj.setNullEmissionDate(); else newObj.setEmissionDateExtended(getEmissionDate());
    if (initialDateNull) newObj.setNullInitialDate(); else newObj.setInitialDateExtended(getInitialDate());
    if (endDateNull) newObj.setNullEndDate(); else newObj.setEndDateExtended(getEndDate());
    if (activeNull) newObj.setNullActive(); else newObj.setActive(getActive());
    if (descriptionNull) newObj.setNullDescription(); else newObj.setDescription(getDescription());
    if (sipadCodeNull) newObj.setNullSipadCode(); else newObj.setSipadCode(getSipadCode());
    if (optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
    if (updateUserNull) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
    if (createDateNull) newObj.setNullCreateDate(); else newObj.setCreateDate(getCreateDate());
    if (updateDateNull) newObj.setNullUpdateDate(); else newObj.setUpdateDate(getUpdateDate());
    if (typeBenefeciaryNull) newObj.setNullTypeBenefeciary(); else newObj.setTypeBenefeciary(getTypeBenefeciary());
    if (beneficiaryNull) newObj.setNullBeneficiary(); else newObj.setBeneficiary(getBeneficiary());
    return newObj;
  }


  /**
   * Clears every modified flag without touching values or null flags. It runs after a row is
   * loaded, inserted or updated, so the next update sends only later changes.
   */
  protected void resetModifiedFlags()
  {
    idDocumentModified = false;
    idActMasivModified = false;
    typeDocumentModified = false;
    numDocumentModified = false;
    emissionDateModified = false;
    initialDateModified = false;
    endDateModified = false;
    activeModified = false;
    descriptionModified = false;
    sipadCodeModified = false;
    optimistLockModified = false;
    updateUserModified = false;
    createDateModified = false;
    updateDateModified = false;
    typeBenefeciaryModified = false;
    beneficiaryModified = false;
  }


  /**
   * Raises every modified flag. Delete calls it so that a later insert of the same object writes
   * every column.
   */
  protected void setModifiedFlags()
  {
    idDocumentModified = true;
    idActMasivModified = true;
    typeDocumentModified = true;
    numDocumentModified = true;
    emissionDateModified = true;
    initialDateModified = true;
    endDateModified = true;
    activeModified = true;
    descriptionModified = true;
    sipadCodeModified = true;
    optimistLockModified = true;
    updateUserModified = true;
    createDateModified = true;
    updateDateModified = true;
    typeBenefeciaryModified = true;
    beneficiaryModified = true;
  }


  /**
   * Inserts a row holding only the modified columns plus OPTIMIST_LOCK, then marks the object
   * clean. It returns true on success and lets SQLException propagate otherwise.
   */
  public boolean insert(Connection _connection) throws SQLException
  {
    // These are initial capacities only; StringBuffer grows past them when needed.
    StringBuffer strColumns = new StringBuffer(229);
    StringBuffer strValues = new StringBuffer(48);
    // Separator written before the next item: a space before the first column and a comma before
    // each later one, so neither list starts or ends with a comma.
    char cFirstTime = ' ';
    // Both audit dates default to the current time unless the caller set them. Setting them raises
    // their modified flags, so they join the column list below.
    if(!createDateModified) this.setCreateDate(new Date(System.currentTimeMillis()));
    if(!updateDateModified) this.setUpdateDate(new Date(System.currentTimeMillis()));
    // The order of these blocks must match the binding blocks in the try section below. Reordering
    // one without the other shifts the parameters onto the wrong columns.
    if (idDocumentModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_DOCUMENT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (idActMasivModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_ACT_MASIV");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (typeDocumentModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TYPE_DOCUMENT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (numDocumentModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("NUM_DOCUMENT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (emissionDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("EMISSION_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (initialDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("INITIAL_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (endDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("END_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (activeModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ACTIVE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (descriptionModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("DESCRIPTION");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (sipadCodeModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("SIPAD_CODE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateUserModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_USER");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (createDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("CREATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (updateDateModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("UPDATE_DATE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (typeBenefeciaryModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TYPE_BENEFECIARY");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (beneficiaryModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("BENEFICIARY");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is always appended last, after whatever else was modified, and is bound as the
    // final parameter.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';
    // The constant 47 only sizes the buffer around the fixed INSERT text; the result is not
    // affected by it.
    StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENSAP_VC_CONC_DOC_HIST(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      // Column names are wrapped in double quotes, so the database matches them exactly as spelled
      // here.
      ps = _connection.prepareStatement(strSentence.toString());
      // Binds under the same flags and in the same order as the column list, and each bound column
      // advances iIndex by one. For example, when the caller set only ID_DOCUMENT and
      // TYPE_DOCUMENT, the list is ID_DOCUMENT, TYPE_DOCUMENT, CREATE_DATE, UPDATE_DATE,
      // OPTIMIST_LOCK and the indexes run from 1 to 5.
      if (idDocumentModified)
      {
        if (idDocumentNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, idDocument);
        }
        iIndex++;
      }
      if (idActMasivModified)
      {
        if (idActMasivNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, idActMasiv);
        }
        iIndex++;
      }
      if (typeDocumentModified)
      {
        if (typeDocumentNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, typeDocument);
        }
        iIndex++;
      }
      if (numDocumentModified)
      {
        if (numDocumentNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, numDocument);
        }
        iIndex++;
      }
      if (emissionDateModified)
      {
        if (emissionDateNull)
        {
          ps.setNull(iIndex, Types.DATE);
        }
        else
        {
          // Dates are sent as Timestamps built from the Date's millisecond value, so any time of
          // day held in the Date is passed to the driver.
          ps.setTimestamp(iIndex, new Timestamp(emissionDate.getTime()));
        }
        iIndex++;
      }
      if (initialDateModified)
      {
        if (initialDateNull)
        {
          ps.setNull(iIndex, Types.DATE);
        }
        else
        {
          ps.setTimestamp(iIndex, new Timestamp(initialDate.getTime()));
        }
        iIndex++;
      }
      if (endDateModified)
      {
        if (endDateNull)
        {
          ps.setNull(iIndex, Types.DATE);
        }
        else
        {
          ps.setTimestamp(iIndex, new Timestamp(endDate.getTime()));
        }
        iIndex++;
      }
      if (activeModified)
      {
        if (activeNull)
        {
          ps.setNull(iIndex, Types.NUMERIC);
        }
        else
        {
          // ACTIVE is stored numerically, as 1 for true and 0 for false, which loadResultSet reads
          // back with getBoolean.
          if (active)
            ps.setInt(iIndex, 1);
          else
            ps.setInt(iIndex, 0);
        }
        iIndex++;
      }
      if (descriptionModified)
      {
        if (descriptionNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, description);
        }
        iIndex++;
      }
      if (sipadCodeModified)
      {
        if (sipadCodeNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, sipadCode);
        }
        iIndex++;
      }
      if (updateUserModified)
      {
        if (updateUserNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, updateUser);
        }
        iIndex++;
      }
      if (createDateModified)
      {
        if (createDateNull)
        {
          ps.setNull(iIndex, Types.DATE);
        }
        else
        {
          ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
        }
        iIndex++;
      }
      if (updateDateModified)
      {
        if (updateDateNull)
        {
          ps.setNull(iIndex, Types.DATE);
        }
        else
        {
          ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
        }
        iIndex++;
      }
      if (typeBenefeciaryModified)
      {
        if (typeBenefeciaryNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, typeBenefeciary);
        }
        iIndex++;
      }
      if (beneficiaryModified)
      {
        if (beneficiaryNull)
        {
          ps.setNull(iIndex, Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, beneficiary);
        }
        iIndex++;
      }
      // A new row always starts at version 1, whatever optimistLock held before.
      ps.setLong(iIndex, 1);
      // Keeps the in-memory version equal to the version being written, so a following update or
      // delete matches the new row.
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      // Closes the statement on both success and failure.
      if (ps != null) ps.close();
    }
    // Runs only after executeUpdate returned. The reset also clears the flag that setOptimistLock
    // raised just above.
    resetModifiedFlags();
    return true;
  }


  /**
   * Writes all sixteen columns with the fixed SQL_INSERT_ALL statement, ignoring the modified
   * flags. Unlike insert, it does not fill in CREATE_DATE or UPDATE_DATE, so unset dates are
   * written as NULL.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      // Binding order follows the column list in SQL_INSERT_ALL, from ID_DOCUMENT at index 1 to
      // OPTIMIST_LOCK at index 16.
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
      if (idDocumentNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idDocument);
      }
      iIndex++;
      if (idActMasivNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, idActMasiv);
      }
      iIndex++;
      if (typeDocumentNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, typeDocument);
      }
      iIndex++;
      if (numDocumentNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, numDocument);
      }
      iIndex++;
      if (emissionDateNull)
      {
        ps.setNull(iIndex, Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(emissionDate.getTime()));
      }
      iIndex++;
      if (initialDateNull)
      {
        ps.setNull(iIndex, Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(initialDate.getTime()));
      }
      iIndex++;
      if (endDateNull)
      {
        ps.setNull(iIndex, Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(endDate.getTime()));
      }
      iIndex++;
      if (activeNull)
      {
        ps.setNull(iIndex, Types.NUMERIC);
      }
      else
      {
        // Same 1 or 0 encoding as insert.
        ps.setInt(iIndex, active ? 1 : 0);
      }
      iIndex++;
      if (descriptionNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, description);
      }
      iIndex++;
      if (sipadCodeNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, sipadCode);
      }
      iIndex++;
      if (updateUserNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, updateUser);
      }
      iIndex++;
      if (createDateNull)
      {
        ps.setNull(iIndex, Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
      }
      iIndex++;
      if (updateDateNull)
      {
        ps.setNull(iIndex, Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
      }
      iIndex++;
      if (typeBenefeciaryNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, typeBenefeciary);
      }
      iIndex++;
      if (beneficiaryNull)
      {
        ps.setNull(iIndex, Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, beneficiary);
      }
      iIndex++;
      // As in insert, the new row's version is 1.
      ps.setLong(iIndex, 1);
      setOptimistLock(1);
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }


  /**
   * Writes the modified columns to the row with this key and version, and moves the version
   * forward by one. Throws GcgcCorruptedRegisterException when no row matches.
   */
  public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(261);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    // Placeholder only; the real next version is computed just before binding.
    long lNextOptimistLock = 1;
    // Stamps UPDATE_DATE with the current time unless the caller set it, which also puts
    // UPDATE_DATE into the SET list.
    if(!updateDateModified) this.setUpdateDate(new Date(System.currentTimeMillis()));
    // Builds the SET list from the modified columns, in the same order that the binding code below
    // follows.
    if (idDocumentModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_DOCUMENT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (idActMasivModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_ACT_MASIV");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (typeDocumentModified)
    {
      strSet.append(cFirstTime);
      strSet.append("TYPE_DOCUMENT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (numDocumentModified)
    {
      strSet.append(cFirstTime);
      strSet.append("NUM_DOCUMENT");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (emissionDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("EMISSION_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (initialDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("INITIAL_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (endDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("END_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (activeModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ACTIVE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (descriptionModified)
    {
      strSet.append(cFirstTime);
      strSet.append("DESCRIPTION");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (sipadCodeModified)
    {
      strSet.append(cFirstTime);
      strSet.append("SIPAD_CODE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateUserModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (createDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (updateDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (typeBenefeciaryModified)
    {
      strSet.append(cFirstTime);
      strSet.append("TYPE_BENEFECIARY");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    if (beneficiaryModified)
    {
      strSet.append(cFirstTime);
      strSet.append("BENEFICIARY");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }
    // OPTIMIST_LOCK is always set, after all other columns, so the version moves on every update.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");
    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(75 + strSet.length());
      strSentence.append("UPDATE CENSAP_VC_CONC_DOC_HIST SET ");
      strSentence.append(strSet);
      // The WHERE clause matches both the key and the version this object last saw, so if another
      // writer has advanced the version, no row matches.
      strSentence.append(" WHERE ID_DOCUMENT=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
        // Parameters are bound in this order: the modified columns first, then the new version,
        // then the key and the old version for the WHERE clause.
        if (idDocumentModified)
        {
          if (idDocumentNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, idDocument);
          }
          iIndex++;
        }
        if (idActMasivModified)
        {
          if (idActMasivNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, idActMasiv);
          }
          iIndex++;
        }
        if (typeDocumentModified)
        {
          if (typeDocumentNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, typeDocument);
          }
          iIndex++;
        }
        if (numDocumentModified)
        {
          if (numDocumentNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, numDocument);
          }
          iIndex++;
        }
        if (emissionDateModified)
        {
          if (emissionDateNull)
          {
            psUpdate.setNull(iIndex, Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, new Timestamp(emissionDate.getTime()));
          }
          iIndex++;
        }
        if (initialDateModified)
        {
          if (initialDateNull)
          {
            psUpdate.setNull(iIndex, Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, new Timestamp(initialDate.getTime()));
          }
          iIndex++;
        }
        if (endDateModified)
        {
          if (endDateNull)
          {
            psUpdate.setNull(iIndex, Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, new Timestamp(endDate.getTime()));
          }
          iIndex++;
        }
        if (activeModified)
        {
          if (activeNull)
          {
            psUpdate.setNull(iIndex, Types.NUMERIC);
          }
          else
          {
            if (active)
              psUpdate.setInt(iIndex, 1);
            else
              psUpdate.setInt(iIndex, 0);
          }
          iIndex++;
        }
        if (descriptionModified)
        {
          if (descriptionNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, description);
          }
          iIndex++;
        }
        if (sipadCodeModified)
        {
          if (sipadCodeNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, sipadCode);
          }
          iIndex++;
        }
        if (updateUserModified)
        {
          if (updateUserNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, updateUser);
          }
          iIndex++;
        }
        if (createDateModified)
        {
          if (createDateNull)
          {
            psUpdate.setNull(iIndex, Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
          }
          iIndex++;
        }
        if (updateDateModified)
        {
          if (updateDateNull)
          {
            psUpdate.setNull(iIndex, Types.DATE);
          }
          else
          {
            psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
          }
          iIndex++;
        }
        if (typeBenefeciaryModified)
        {
          if (typeBenefeciaryNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, typeBenefeciary);
          }
          iIndex++;
        }
        if (beneficiaryModified)
        {
          if (beneficiaryNull)
          {
            psUpdate.setNull(iIndex, Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, beneficiary);
          }
          iIndex++;
        }
        // The lock counter wraps back to 1 after 99
        if (optimistLock < 99)
          lNextOptimistLock = optimistLock + 1;
        else
          lNextOptimistLock = 1;
        // For example, optimistLock 5 binds 6 in the SET clause and 5 in the WHERE clause, while
        // optimistLock 99 binds 1 and 99.
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        // The key in the WHERE clause is the current idDocument field value.
        psUpdate.setLong(iIndex, idDocument);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        // Zero affected rows means the key was not found or its version no longer matches. The
        // exception leaves this object's version and modified flags as they were.
        if (psUpdate.executeUpdate() == 0)
        {
          throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_CONC_DOC_HIST");
        }
      }
      finally
      {
        if (psUpdate != null) psUpdate.close();
      }
      // The new version is adopted only after success. setOptimistLock raises its modified flag,
      // and the reset that follows clears it along with the others.
      setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }


  /**
   * Deletes the row only when both ID_DOCUMENT and OPTIMIST_LOCK match this object, and throws
   * GcgcCorruptedRegisterException when nothing was deleted.
   */
  public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, idDocument);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0)
      {
        throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_CONC_DOC_HIST");
      }
    }
    finally
    {
      if (ps != null) ps.close();
    }
    // Field values are kept and all flagged modified, so calling insert next writes the whole
    // object back as a new row with version 1.
    setModifiedFlags();
    return true;
  }


  /**
   * Looks up one row by key and returns it as a loaded object, or returns null when no row has
   * that key.
   */
  public static CensapVcConcDocHist read(Connection _connection, long _idDocument) throws SQLException
  {
    CensapVcConcDocHist refCensapVcConcDocHist = new CensapVcConcDocHist();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idDocument);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    // Only the first matching row is loaded.
    if (rs.next())
    {
      refCensapVcConcDocHist.loadResultSet(rs);
    }
    else
    {
       refCensapVcConcDocHist = null;
    }
    // Under JDBC rules, closing the statement also closes the ResultSet it produced.
    ps.close();
    return refCensapVcConcDocHist;
  }


  /**
   * Reads the row at the cursor's current position by column name, so the column order of SELECT *
   * does not matter. The caller must already have moved the cursor onto a row with next().
   */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
    idDocument = _rs.getLong("ID_DOCUMENT");
    // wasNull reports on the most recent getter call, so each check has to follow its own getter
    // directly.
    idDocumentNull = _rs.wasNull();
    idActMasiv = _rs.getLong("ID_ACT_MASIV");
    idActMasivNull = _rs.wasNull();
    typeDocument = _rs.getString("TYPE_DOCUMENT");
    typeDocumentNull = _rs.wasNull();
    numDocument = _rs.getString("NUM_DOCUMENT");
    numDocumentNull = _rs.wasNull();
    // For a non-null column, getDate is called a second time and the result copied into a new
    // Date. The wasNull that follows still reports on this column, because both calls read it.
    if (_rs.getDate("EMISSION_DATE") != null)
      emissionDate = new Date(_rs.getDate("EMISSION_DATE").getTime());
    else
      emissionDate = null;
    emissionDateNull = _rs.wasNull();
    if (_rs.getDate("INITIAL_DATE") != null)
      initialDate = new Date(_rs.getDate("INITIAL_DATE").getTime());
    else
      initialDate = null;
    initialDateNull = _rs.wasNull();
    if (_rs.getDate("END_DATE") != null)
      endDate = new Date(_rs.getDate("END_DATE").getTime());
    else
      endDate = null;
    endDateNull = _rs.wasNull();
    // getBoolean reads the 1 and 0 written by insert and update as true and false.
    active = _rs.getBoolean("ACTIVE");
    activeNull = _rs.wasNull();
    description = _rs.getString("DESCRIPTION");
    descriptionNull = _rs.wasNull();
    sipadCode = _rs.getString("SIPAD_CODE");
    sipadCodeNull = _rs.wasNull();
    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();
    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();
    if (_rs.getDate("CREATE_DATE") != null)
      createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
    else
      createDate = null;
    createDateNull = _rs.wasNull();
    if (_rs.getDate("UPDATE_DATE") != null)
      updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
    else
      updateDate = null;
    updateDateNull = _rs.wasNull();
    typeBenefeciary = _rs.getString("TYPE_BENEFECIARY");
    typeBenefeciaryNull = _rs.wasNull();
    beneficiary = _rs.getString("BENEFICIARY");
    beneficiaryNull = _rs.wasNull();
    // A freshly loaded object has no pending changes, so an update right after it sends only
    // UPDATE_DATE and OPTIMIST_LOCK unless setters are called first.
    resetModifiedFlags();
  }


  /**
   * Returns every matching row as a loaded object in a Vector, reading all rows and closing the
   * statement before returning.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENSAP_VC_CONC_DOC_HIST ";
    // _where and _sort are placed into the SQL text as given, and a null or blank value leaves out
    // that clause. For example, _where ACTIVE=1 and _sort ID_DOCUMENT give SELECT * FROM
    // CENSAP_VC_CONC_DOC_HIST WHERE ACTIVE=1 ORDER BY ID_DOCUMENT, with the usual trailing spaces.
    if(_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if(_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCensapVcConcDocHistes = new Vector();
    while(ls_rs.next())
    {
       CensapVcConcDocHist myCensapVcConcDocHist = new CensapVcConcDocHist();
       myCensapVcConcDocHist.loadResultSet(ls_rs);
       myCensapVcConcDocHistes.addElement(myCensapVcConcDocHist);
    }
    ls_rs.close();
    myStatement.close();
    return myCensapVcConcDocHistes;
  }


  /**
   * Runs the same query as search, but the returned iterator loads rows one at a time. The
   * statement and result set stay open until the iterator's close is called.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query = "SELECT * FROM CENSAP_VC_CONC_DOC_HIST ";
    if(_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    if(_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // The iterator's constructor already moves the cursor to the first row.
    ISQLIterator itCensapVcConcDocHistes = new SQLIterator(ls_rs);
    return itCensapVcConcDocHistes;
  }


  /**
   * Counts the rows matched by the raw WHERE text; a null or blank _where counts the whole table.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_CONC_DOC_HIST ";
    if(_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    // COUNT(*) always yields exactly one row, so the result of next() is not checked.
    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }


  /**
   * Shared by the public sum methods; _columnName and _where are inserted into the SQL text. SUM
   * over no matching rows yields SQL NULL, which getDouble returns as 0, so an empty match gives
   * 0.0.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_VC_CONC_DOC_HIST ";
    if(_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ls_rs.next();
    double ld_sumatory = ls_rs.getDouble("SUMATORY");
    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }


  /**
   * Applies the named aggregate to one column and converts the result to simpler Java types:
   * BigDecimal becomes Double and Timestamp becomes java.sql.Date. Other types pass through
   * unchanged, and a missing row or SQL NULL gives null.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_VC_CONC_DOC_HIST ";
    if(_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;
    if(ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof BigDecimal)
        obj_result = new Double(((BigDecimal)obj_result).doubleValue());
      else if(obj_result instanceof Timestamp)
        obj_result = new Date(((Timestamp)obj_result).getTime());
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }


  /**
   * Returns the MAX of the given column over the matching rows, with the result types described at
   * functionByCriteria.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }


  /**
   * Returns the MIN of the given column over the matching rows, with the same result conversions
   * as maxByCriteria.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }


  /**
   * Fetches the next value of the CENSAP_SEQ_VC_CONC_DOC_HIST sequence through the default
   * generator, passing this class's name, and stores it with setIdDocument. The key is therefore
   * marked modified and is included by the next insert.
   */
  public void newId(Connection _connection) throws SQLException
  {
    setIdDocument(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_VC_CONC_DOC_HIST", getClass().getName(), _connection));
  }


  /**
   * Borrows a connection from the shared Pool just for the sequence call and returns it in
   * finally, even when the call fails.
   */
  public void newId() throws SQLException
  {
    Pool refPool = Pool.getInstance();
    Connection conn = null;
    try
    {
      conn = refPool.getConnection();
      newId(conn);
    }
    finally
    {
      if (conn != null) refPool.freeConnection(conn);
    }
  }


  /**
   * Wraps an open ResultSet with a one-row lookahead: ne is true while the cursor sits on a row
   * that has not yet been handed out.
   */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;


    /**
     * Moves to the first row at once, so hasNext is correct before the first call to next; an
     * empty result sets ne to false.
     */
    public SQLIterator(ResultSet _rs) throws SQLException
    {
      rs = _rs;
      ne = rs.next();
    }


    /**
     * Has no side effects and can be called any number of times between calls to next.
     */
    public boolean hasNext() throws SQLException
    {
      return ne;
    }


    /**
     * Loads the current row and then advances the cursor, so each row is returned exactly once.
     * Past the end it throws NoSuchElementException.
     */
    public Object next() throws SQLException
    {
      if(this.hasNext())
      {
        CensapVcConcDocHist myCensapVcConcDocHist = new CensapVcConcDocHist();
        myCensapVcConcDocHist.loadResultSet(rs);
        ne = rs.next();
        return myCensapVcConcDocHist;
      }
      else
        throw new NoSuchElementException();
    }


    public void close() throws SQLException
    {
      // The statement is fetched before the ResultSet is closed, because JDBC methods called on a
      // closed ResultSet throw. Both are then closed, releasing what searchIterator opened.
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }


  }


}
