/*
 * Maps one row of table CENSAP_VC_DOCUMENT to an object and runs its inserts, updates, deletes,
 * reads and aggregate queries over a JDBC Connection supplied by the caller. Each column is held
 * as a value plus a Null flag and a Modified flag. Setters raise both flags, loadResultSet fills
 * the values from a row and clears the Modified flags, and insert and update write only the
 * columns whose Modified flag is set. OPTIMIST_LOCK works as a version counter: inserts write 1,
 * update advances it while matching the old value in its WHERE clause, and delete also matches it,
 * so a row changed elsewhere since it was read makes update or delete throw. Static search, count,
 * sum, max and min build SELECT text from the strings the caller passes; searchIterator hands out
 * rows lazily through the nested SQLIterator, which the caller must close.
 */
package com.cydenex.ocen.sap.vc.persistence;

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

public class CensapVcDocument {
    /**
     * Lists the 17 columns in the same order that insertAll binds its parameters, with
     * OPTIMIST_LOCK last, and has one placeholder per column.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_VC_DOCUMENT(ID_DOCUMENT,ID_NODE,TYPE_DOCUMENT,EMISSION_DATE,NUM_DOCUMENT,INITIAL_DATE,END_DATE,ACTIVE,DESCRIPTION,SIPAD_CODE,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,BENEFICIARY,TYPE_BENEFICIARY,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matching on both the key and the lock value means a delete only succeeds against the row
     * version this object last saw.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSAP_VC_DOCUMENT WHERE ID_DOCUMENT=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENSAP_VC_DOCUMENT WHERE ID_DOCUMENT=?";
    /**
     * Every column has three fields: the value, a Null flag that starts true so a fresh object
     * reads as all-null, and a Modified flag that starts false so a fresh object has nothing
     * pending. For primitive columns the value alone cannot express SQL NULL, which is why the
     * separate Null flag exists.
     */
    private long idDocument;
    private boolean idDocumentNull = true;
    private boolean idDocumentModified = false;
    private long idNode;
    private boolean idNodeNull = true;
    private boolean idNodeModified = false;
    private String typeDocument;
    private boolean typeDocumentNull = true;
    private boolean typeDocumentModified = false;
    private Date emissionDate;
    private boolean emissionDateNull = true;
    private boolean emissionDateModified = false;
    private String numDocument;
    private boolean numDocumentNull = true;
    private boolean numDocumentModified = false;
    private Date initialDate;
    private boolean initialDateNull = true;
    private boolean initialDateModified = false;
    private Date endDate;
    private boolean endDateNull = true;
    private boolean endDateModified = false;
    private boolean active;
    private boolean activeNull = true;
    private boolean activeModified = false;
    private String description;
    private boolean descriptionNull = true;
    private boolean descriptionModified = false;
    private String sipadCode;
    private boolean sipadCodeNull = true;
    private boolean sipadCodeModified = false;
    /**
     * Row version counter. Insert sets it to 1, update writes the next value and matches the
     * current one, and delete matches it, so it must hold the value last read or written for those
     * calls to find the row.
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
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private String beneficiary;
    private boolean beneficiaryNull = true;
    private boolean beneficiaryModified = false;
    private String typeBeneficiary;
    private boolean typeBeneficiaryNull = true;
    private boolean typeBeneficiaryModified = false;

    public long getIdDocument() {
        return this.idDocument;
    }

    /**
     * Raising Modified makes insert and update include ID_DOCUMENT, and clearing Null makes them
     * bind the number rather than SQL NULL.
     */
    public void setIdDocument(long _idDocument) {
        this.idDocument = _idDocument;
        this.idDocumentModified = true;
        this.idDocumentNull = false;
    }

    /**
     * Zero is only a placeholder; because the Null flag is set, insert and update bind SQL NULL
     * for this column, not 0.
     */
    public void setNullIdDocument() {
        this.idDocument = 0L;
        this.idDocumentModified = true;
        this.idDocumentNull = true;
    }

    /**
     * Sums ID_DOCUMENT over the rows matching _where through sumByCriteria; the _where text is
     * placed after WHERE exactly as given, and blank text sums the whole table.
     */
    public static double sumIdDocument(Connection _connection, String _where) throws SQLException {
        return CensapVcDocument.sumByCriteria(_connection, _where, "ID_DOCUMENT");
    }

    public boolean isNullIdDocument() {
        return this.idDocumentNull;
    }

    public long getIdNode() {
        return this.idNode;
    }

    /**
     * Marks ID_NODE for writing by the next insert or update.
     */
    public void setIdNode(long _idNode) {
        this.idNode = _idNode;
        this.idNodeModified = true;
        this.idNodeNull = false;
    }

    /**
     * Stores 0 only as a placeholder; the Null flag makes writes bind SQL NULL.
     */
    public void setNullIdNode() {
        this.idNode = 0L;
        this.idNodeModified = true;
        this.idNodeNull = true;
    }

    /**
     * Sum of ID_NODE over matching rows; when no rows match the result comes back as 0.0 (see
     * sumByCriteria).
     */
    public static double sumIdNode(Connection _connection, String _where) throws SQLException {
        return CensapVcDocument.sumByCriteria(_connection, _where, "ID_NODE");
    }

    public boolean isNullIdNode() {
        return this.idNodeNull;
    }

    /**
     * Both a Java null and the literal text "null" come back as an empty string, so this getter
     * cannot tell an absent value from an empty one; isNullTypeDocument gives the real state.
     */
    public String getTypeDocument() {
        if (this.typeDocument == null) {
            return "";
        }
        if (this.typeDocument.equals("null")) {
            return "";
        }
        return this.typeDocument;
    }

    /**
     * The Null flag follows the argument, so passing null has the same effect as
     * setNullTypeDocument.
     */
    public void setTypeDocument(String _typeDocument) {
        this.typeDocument = _typeDocument;
        this.typeDocumentModified = true;
        this.typeDocumentNull = _typeDocument == null;
    }

    public void setNullTypeDocument() {
        this.typeDocument = null;
        this.typeDocumentModified = true;
        this.typeDocumentNull = true;
    }

    public boolean isNullTypeDocument() {
        return this.typeDocumentNull;
    }

    public Date getEmissionDate() {
        return this.emissionDate;
    }

    public void setEmissionDate(Date _emissionDate) {
        // The stored value is whatever SQLLanguageHelper.simpleDateWithoutTime returns, and the
        // Null flag is taken from that result rather than from the argument.
        this.emissionDate = SQLLanguageHelper.simpleDateWithoutTime(_emissionDate);
        this.emissionDateModified = true;
        this.emissionDateNull = this.emissionDate == null;
    }

    /**
     * Stores the argument unchanged, without the helper; copy uses this form so the copied date is
     * the exact value held by the source.
     */
    public void setEmissionDateExtended(Date _emissionDate) {
        this.emissionDate = _emissionDate;
        this.emissionDateModified = true;
        this.emissionDateNull = this.emissionDate == null;
    }

    public void setNullEmissionDate() {
        this.emissionDate = null;
        this.emissionDateModified = true;
        this.emissionDateNull = true;
    }

    public boolean isNullEmissionDate() {
        return this.emissionDateNull;
    }

    /**
     * Like the other string getters, maps null and the text "null" to an empty string.
     */
    public String getNumDocument() {
        if (this.numDocument == null) {
            return "";
        }
        if (this.numDocument.equals("null")) {
            return "";
        }
        return this.numDocument;
    }

    /**
     * Passing null marks the column null, so a later write binds SQL NULL.
     */
    public void setNumDocument(String _numDocument) {
        this.numDocument = _numDocument;
        this.numDocumentModified = true;
        this.numDocumentNull = _numDocument == null;
    }

    public void setNullNumDocument() {
        this.numDocument = null;
        this.numDocumentModified = true;
        this.numDocumentNull = true;
    }

    public boolean isNullNumDocument() {
        return this.numDocumentNull;
    }

    public Date getInitialDate() {
        return this.initialDate;
    }

    /**
     * Same pattern as setEmissionDate: the value and the Null flag come from the helper's result.
     */
    public void setInitialDate(Date _initialDate) {
        this.initialDate = SQLLanguageHelper.simpleDateWithoutTime(_initialDate);
        this.initialDateModified = true;
        this.initialDateNull = this.initialDate == null;
    }

    /**
     * Keeps the argument as given, bypassing the helper.
     */
    public void setInitialDateExtended(Date _initialDate) {
        this.initialDate = _initialDate;
        this.initialDateModified = true;
        this.initialDateNull = this.initialDate == null;
    }

    public void setNullInitialDate() {
        this.initialDate = null;
        this.initialDateModified = true;
        this.initialDateNull = true;
    }

    public boolean isNullInitialDate() {
        return this.initialDateNull;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * The value and its Null flag come from the helper result, as for the other plain date
     * setters.
     */
    public void setEndDate(Date _endDate) {
        this.endDate = SQLLanguageHelper.simpleDateWithoutTime(_endDate);
        this.endDateModified = true;
        this.endDateNull = this.endDate == null;
    }

    public void setEndDateExtended(Date _endDate) {
        this.endDate = _endDate;
        this.endDateModified = true;
        this.endDateNull = this.endDate == null;
    }

    public void setNullEndDate() {
        this.endDate = null;
        this.endDateModified = true;
        this.endDateNull = true;
    }

    public boolean isNullEndDate() {
        return this.endDateNull;
    }

    /**
     * Returns false both for a stored false and for a null column; check isNullActive to tell them
     * apart.
     */
    public boolean getActive() {
        return this.active;
    }

    /**
     * insert and update send this as the number 1 or 0, not as a SQL boolean.
     */
    public void setActive(boolean _active) {
        this.active = _active;
        this.activeModified = true;
        this.activeNull = false;
    }

    public void setNullActive() {
        this.active = false;
        this.activeModified = true;
        this.activeNull = true;
    }

    /**
     * Because this class writes ACTIVE as 1 or 0, the sum over matching rows equals the number of
     * those rows stored with 1; for example three rows with 1 and two with 0 give 3.0.
     */
    public static double sumActive(Connection _connection, String _where) throws SQLException {
        return CensapVcDocument.sumByCriteria(_connection, _where, "ACTIVE");
    }

    public boolean isNullActive() {
        return this.activeNull;
    }

    public String getDescription() {
        if (this.description == null) {
            return "";
        }
        if (this.description.equals("null")) {
            return "";
        }
        return this.description;
    }

    public void setDescription(String _description) {
        this.description = _description;
        this.descriptionModified = true;
        this.descriptionNull = _description == null;
    }

    public void setNullDescription() {
        this.description = null;
        this.descriptionModified = true;
        this.descriptionNull = true;
    }

    public boolean isNullDescription() {
        return this.descriptionNull;
    }

    /**
     * Maps null and the text "null" to an empty string, as the other string getters do.
     */
    public String getSipadCode() {
        if (this.sipadCode == null) {
            return "";
        }
        if (this.sipadCode.equals("null")) {
            return "";
        }
        return this.sipadCode;
    }

    /**
     * The Null flag follows the argument.
     */
    public void setSipadCode(String _sipadCode) {
        this.sipadCode = _sipadCode;
        this.sipadCodeModified = true;
        this.sipadCodeNull = _sipadCode == null;
    }

    public void setNullSipadCode() {
        this.sipadCode = null;
        this.sipadCodeModified = true;
        this.sipadCodeNull = true;
    }

    public boolean isNullSipadCode() {
        return this.sipadCodeNull;
    }

    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Changing this by hand changes which row version the next update or delete will match;
     * insert, insertAll and update also call it to record the value they wrote.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * After this, update still binds the held value 0 in its WHERE clause, since update and delete
     * read the field and not the flag.
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Sums the lock column over matching rows; with values running 1..99 the sum carries little
     * meaning beyond a check.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return CensapVcDocument.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    public String getUpdateProgram() {
        if (this.updateProgram == null) {
            return "";
        }
        if (this.updateProgram.equals("null")) {
            return "";
        }
        return this.updateProgram;
    }

    /**
     * The Null flag follows the argument.
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = _updateProgram == null;
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }

    public String getUpdateUser() {
        if (this.updateUser == null) {
            return "";
        }
        if (this.updateUser.equals("null")) {
            return "";
        }
        return this.updateUser;
    }

    /**
     * The Null flag follows the argument.
     */
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = _updateUser == null;
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    /**
     * Unlike the other plain date setters, this one stores the argument unchanged, exactly like
     * setCreateDateExtended; insert also calls it to stamp the current time when the caller set
     * nothing.
     */
    public void setCreateDate(Date _createDate) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = _createDate == null;
    }

    public void setCreateDateExtended(Date _createDate) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = _createDate == null;
    }

    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return this.createDateNull;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    /**
     * The value and the Null flag come from the helper's result.
     */
    public void setUpdateDate(Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = this.updateDate == null;
    }

    /**
     * Stores the argument without the helper; copy uses this form.
     */
    public void setUpdateDateExtended(Date _updateDate) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = this.updateDate == null;
    }

    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return this.updateDateNull;
    }

    public String getBeneficiary() {
        if (this.beneficiary == null) {
            return "";
        }
        if (this.beneficiary.equals("null")) {
            return "";
        }
        return this.beneficiary;
    }

    /**
     * The Null flag follows the argument.
     */
    public void setBeneficiary(String _beneficiary) {
        this.beneficiary = _beneficiary;
        this.beneficiaryModified = true;
        this.beneficiaryNull = _beneficiary == null;
    }

    public void setNullBeneficiary() {
        this.beneficiary = null;
        this.beneficiaryModified = true;
        this.beneficiaryNull = true;
    }

    public boolean isNullBeneficiary() {
        return this.beneficiaryNull;
    }

    public String getTypeBeneficiary() {
        if (this.typeBeneficiary == null) {
            return "";
        }
        if (this.typeBeneficiary.equals("null")) {
            return "";
        }
        return this.typeBeneficiary;
    }

    /**
     * The Null flag follows the argument.
     */
    public void setTypeBeneficiary(String _typeBeneficiary) {
        this.typeBeneficiary = _typeBeneficiary;
        this.typeBeneficiaryModified = true;
        this.typeBeneficiaryNull = _typeBeneficiary == null;
    }

    public void setNullTypeBeneficiary() {
        this.typeBeneficiary = null;
        this.typeBeneficiaryModified = true;
        this.typeBeneficiaryNull = true;
    }

    public boolean isNullTypeBeneficiary() {
        return this.typeBeneficiaryNull;
    }

    /**
     * Builds the copy through the public setters, so every column of the new object is flagged
     * Modified whatever the source's flags were, and an insert of the copy writes every column.
     * Non-null strings pass through the getters, so a stored text "null" becomes an empty string
     * in the copy. Date columns hand over the same Date instance, so the source and the copy share
     * those objects.
     */
    public CensapVcDocument copy() {
        CensapVcDocument newObj = new CensapVcDocument();
        if (this.idDocumentNull) {
            newObj.setNullIdDocument();
        } else {
            newObj.setIdDocument(this.getIdDocument());
        }
        if (this.idNodeNull) {
            newObj.setNullIdNode();
        } else {
            newObj.setIdNode(this.getIdNode());
        }
        if (this.typeDocumentNull) {
            newObj.setNullTypeDocument();
        } else {
            newObj.setTypeDocument(this.getTypeDocument());
        }
        if (this.emissionDateNull) {
            newObj.setNullEmissionDate();
        } else {
            newObj.setEmissionDateExtended(this.getEmissionDate());
        }
        if (this.numDocumentNull) {
            newObj.setNullNumDocument();
        } else {
            newObj.setNumDocument(this.getNumDocument());
        }
        if (this.initialDateNull) {
            newObj.setNullInitialDate();
        } else {
            newObj.setInitialDateExtended(this.getInitialDate());
        }
        if (this.endDateNull) {
            newObj.setNullEndDate();
        } else {
            newObj.setEndDateExtended(this.getEndDate());
        }
        if (this.activeNull) {
            newObj.setNullActive();
        } else {
            newObj.setActive(this.getActive());
        }
        if (this.descriptionNull) {
            newObj.setNullDescription();
        } else {
            newObj.setDescription(this.getDescription());
        }
        if (this.sipadCodeNull) {
            newObj.setNullSipadCode();
        } else {
            newObj.setSipadCode(this.getSipadCode());
        }
        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (this.updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        if (this.updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        if (this.createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDate(this.getCreateDate());
        }
        if (this.updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }
        if (this.beneficiaryNull) {
            newObj.setNullBeneficiary();
        } else {
            newObj.setBeneficiary(this.getBeneficiary());
        }
        if (this.typeBeneficiaryNull) {
            newObj.setNullTypeBeneficiary();
        } else {
            newObj.setTypeBeneficiary(this.getTypeBeneficiary());
        }
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll, update, and at the end of loadResultSet;
     * afterwards update finds nothing pending and sends no SQL until a setter is called.
     */
    protected void resetModifiedFlags() {
        this.idDocumentModified = false;
        this.idNodeModified = false;
        this.typeDocumentModified = false;
        this.emissionDateModified = false;
        this.numDocumentModified = false;
        this.initialDateModified = false;
        this.endDateModified = false;
        this.activeModified = false;
        this.descriptionModified = false;
        this.sipadCodeModified = false;
        this.optimistLockModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.beneficiaryModified = false;
        this.typeBeneficiaryModified = false;
    }

    /**
     * delete calls this, so a later insert of the same object lists every column again with the
     * values still held.
     */
    protected void setModifiedFlags() {
        this.idDocumentModified = true;
        this.idNodeModified = true;
        this.typeDocumentModified = true;
        this.emissionDateModified = true;
        this.numDocumentModified = true;
        this.initialDateModified = true;
        this.endDateModified = true;
        this.activeModified = true;
        this.descriptionModified = true;
        this.sipadCodeModified = true;
        this.optimistLockModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.beneficiaryModified = true;
        this.typeBeneficiaryModified = true;
    }

    /**
     * Builds an INSERT that lists only the Modified columns plus OPTIMIST_LOCK, then binds values
     * in that same order. For example, with only ID_DOCUMENT and NUM_DOCUMENT set, and CREATE_DATE
     * stamped automatically, the text becomes INSERT INTO CENSAP_VC_DOCUMENT(
     * "ID_DOCUMENT","NUM_DOCUMENT","CREATE_DATE","OPTIMIST_LOCK") VALUES ( ?,?,?,?).
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(241);
        StringBuffer strValues = new StringBuffer(51);
        // Holds a space before the first column and a comma afterwards, so the lists never start
        // with a stray comma.
        char cFirstTime = ' ';
        // Must run before the column list is built: setCreateDate raises createDateModified, which
        // makes the CREATE_DATE check below include the column, so every insert through this
        // method writes CREATE_DATE.
        if (!this.createDateModified) {
            this.setCreateDate(new Date(System.currentTimeMillis()));
        }
        if (this.idDocumentModified) {
            // Column names are wrapped in double quotes, which keeps their upper-case spelling
            // exact on databases that fold unquoted names.
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_DOCUMENT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idNodeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_NODE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.typeDocumentModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TYPE_DOCUMENT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.emissionDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("EMISSION_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.numDocumentModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NUM_DOCUMENT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.initialDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("INITIAL_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.endDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("END_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.activeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ACTIVE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.descriptionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DESCRIPTION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.sipadCodeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("SIPAD_CODE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.beneficiaryModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("BENEFICIARY");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.typeBeneficiaryModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TYPE_BENEFICIARY");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally and last, whatever its Modified flag says, so
        // its placeholder is always the final one.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The 42 extra characters are the fixed text around the lists: 31 for the INSERT INTO
        // prefix with its parenthesis, 10 for ") VALUES (", and 1 for the closing parenthesis. It
        // only sizes the buffer.
        StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSAP_VC_DOCUMENT(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // Parameters are numbered from 1 and advance once per included column; the checks below
        // must follow exactly the same flags and order as the column list, or values land in the
        // wrong columns.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idDocumentModified) {
                if (this.idDocumentNull) {
                    // Null numbers are sent with the NUMERIC type code, strings with VARCHAR, and
                    // dates with DATE.
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idDocument);
                }
                ++iIndex;
            }
            if (this.idNodeModified) {
                if (this.idNodeNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idNode);
                }
                ++iIndex;
            }
            if (this.typeDocumentModified) {
                if (this.typeDocumentNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.typeDocument);
                }
                ++iIndex;
            }
            if (this.emissionDateModified) {
                if (this.emissionDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // Dates are bound as Timestamps built from getTime, so whatever time of day
                    // the held Date carries is sent too.
                    ps.setTimestamp(iIndex, new Timestamp(this.emissionDate.getTime()));
                }
                ++iIndex;
            }
            if (this.numDocumentModified) {
                if (this.numDocumentNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.numDocument);
                }
                ++iIndex;
            }
            if (this.initialDateModified) {
                if (this.initialDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.initialDate.getTime()));
                }
                ++iIndex;
            }
            if (this.endDateModified) {
                if (this.endDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.endDate.getTime()));
                }
                ++iIndex;
            }
            // The boolean is written as the number 1 or 0; a null column goes out as NUMERIC NULL.
            if (this.activeModified) {
                if (this.activeNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else if (this.active) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
                ++iIndex;
            }
            if (this.descriptionModified) {
                if (this.descriptionNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.description);
                }
                ++iIndex;
            }
            if (this.sipadCodeModified) {
                if (this.sipadCodeNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.sipadCode);
                }
                ++iIndex;
            }
            if (this.updateProgramModified) {
                if (this.updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateProgram);
                }
                ++iIndex;
            }
            if (this.updateUserModified) {
                if (this.updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateUser);
                }
                ++iIndex;
            }
            if (this.createDateModified) {
                if (this.createDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                }
                ++iIndex;
            }
            if (this.updateDateModified) {
                if (this.updateDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                }
                ++iIndex;
            }
            if (this.beneficiaryModified) {
                if (this.beneficiaryNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.beneficiary);
                }
                ++iIndex;
            }
            if (this.typeBeneficiaryModified) {
                if (this.typeBeneficiaryNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.typeBeneficiary);
                }
                ++iIndex;
            }
            // New rows always start at lock 1. The field is set before executeUpdate, so if the
            // statement throws, the object already holds 1 while its Modified flags stay raised,
            // because the reset below only runs on success.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Clears every Modified flag, including the one setOptimistLock just raised. The return
        // value is always true; failures arrive as SQLException.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes all 16 data columns plus the lock whatever the Modified flags say, binding NULL
     * wherever a Null flag is set. Unlike insert, it does not stamp CREATE_DATE when that column
     * is empty.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement("INSERT INTO CENSAP_VC_DOCUMENT(ID_DOCUMENT,ID_NODE,TYPE_DOCUMENT,EMISSION_DATE,NUM_DOCUMENT,INITIAL_DATE,END_DATE,ACTIVE,DESCRIPTION,SIPAD_CODE,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,BENEFICIARY,TYPE_BENEFICIARY,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            if (this.idDocumentNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idDocument);
            }
            ++iIndex;
            if (this.idNodeNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idNode);
            }
            ++iIndex;
            if (this.typeDocumentNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.typeDocument);
            }
            ++iIndex;
            if (this.emissionDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.emissionDate.getTime()));
            }
            ++iIndex;
            if (this.numDocumentNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.numDocument);
            }
            ++iIndex;
            if (this.initialDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.initialDate.getTime()));
            }
            ++iIndex;
            if (this.endDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.endDate.getTime()));
            }
            ++iIndex;
            if (this.activeNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                // Same 1/0 encoding as insert.
                ps.setInt(iIndex, this.active ? 1 : 0);
            }
            ++iIndex;
            if (this.descriptionNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.description);
            }
            ++iIndex;
            if (this.sipadCodeNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.sipadCode);
            }
            ++iIndex;
            if (this.updateProgramNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateProgram);
            }
            ++iIndex;
            if (this.updateUserNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateUser);
            }
            ++iIndex;
            if (this.createDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
            }
            ++iIndex;
            if (this.updateDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
            }
            ++iIndex;
            if (this.beneficiaryNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.beneficiary);
            }
            ++iIndex;
            if (this.typeBeneficiaryNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.typeBeneficiary);
            }
            ++iIndex;
            // The seventeenth placeholder, OPTIMIST_LOCK, is set to 1, and the object records the
            // same value.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Builds an UPDATE whose SET clause holds only the Modified columns plus OPTIMIST_LOCK, and
     * whose WHERE clause matches the key and the current lock. If no data column is Modified, no
     * SQL runs and the method still returns true; the lock's own Modified flag is not counted
     * here.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(275);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        if (this.idDocumentModified) {
            strSet.append(cFirstTime);
            // Unlike insert, column names here are not quoted.
            strSet.append("ID_DOCUMENT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idNodeModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_NODE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.typeDocumentModified) {
            strSet.append(cFirstTime);
            strSet.append("TYPE_DOCUMENT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.emissionDateModified) {
            strSet.append(cFirstTime);
            strSet.append("EMISSION_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.numDocumentModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_DOCUMENT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.initialDateModified) {
            strSet.append(cFirstTime);
            strSet.append("INITIAL_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.endDateModified) {
            strSet.append(cFirstTime);
            strSet.append("END_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.activeModified) {
            strSet.append(cFirstTime);
            strSet.append("ACTIVE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.descriptionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPTION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.sipadCodeModified) {
            strSet.append(cFirstTime);
            strSet.append("SIPAD_CODE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.beneficiaryModified) {
            strSet.append(cFirstTime);
            strSet.append("BENEFICIARY");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.typeBeneficiaryModified) {
            strSet.append(cFirstTime);
            strSet.append("TYPE_BENEFICIARY");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // Only the 16 data-column checks set hasColumnToUpdate, so calling update right after
        // read, or with only setOptimistLock called, sends nothing.
        if (hasColumnToUpdate) {
            // The 70 extra characters are the fixed text: 30 for "UPDATE CENSAP_VC_DOCUMENT SET "
            // and 40 for the WHERE clause.
            StringBuffer strSentence = new StringBuffer(70 + strSet.length());
            strSentence.append("UPDATE CENSAP_VC_DOCUMENT SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DOCUMENT=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                // For example, with only DESCRIPTION modified and a lock of 5, the text is UPDATE
                // CENSAP_VC_DOCUMENT SET  DESCRIPTION=?,OPTIMIST_LOCK=? WHERE ID_DOCUMENT=? AND
                // OPTIMIST_LOCK=?, bound as the description, 6, the id, and 5.
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idDocumentModified) {
                    if (this.idDocumentNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idDocument);
                    }
                    ++iIndex;
                }
                if (this.idNodeModified) {
                    if (this.idNodeNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idNode);
                    }
                    ++iIndex;
                }
                if (this.typeDocumentModified) {
                    if (this.typeDocumentNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.typeDocument);
                    }
                    ++iIndex;
                }
                if (this.emissionDateModified) {
                    if (this.emissionDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.emissionDate.getTime()));
                    }
                    ++iIndex;
                }
                if (this.numDocumentModified) {
                    if (this.numDocumentNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.numDocument);
                    }
                    ++iIndex;
                }
                if (this.initialDateModified) {
                    if (this.initialDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.initialDate.getTime()));
                    }
                    ++iIndex;
                }
                if (this.endDateModified) {
                    if (this.endDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.endDate.getTime()));
                    }
                    ++iIndex;
                }
                if (this.activeModified) {
                    if (this.activeNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else if (this.active) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                    ++iIndex;
                }
                if (this.descriptionModified) {
                    if (this.descriptionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.description);
                    }
                    ++iIndex;
                }
                if (this.sipadCodeModified) {
                    if (this.sipadCodeNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.sipadCode);
                    }
                    ++iIndex;
                }
                if (this.updateProgramModified) {
                    if (this.updateProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }
                    ++iIndex;
                }
                if (this.updateUserModified) {
                    if (this.updateUserNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateUser);
                    }
                    ++iIndex;
                }
                if (this.createDateModified) {
                    if (this.createDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                    }
                    ++iIndex;
                }
                if (this.updateDateModified) {
                    if (this.updateDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                    }
                    ++iIndex;
                }
                if (this.beneficiaryModified) {
                    if (this.beneficiaryNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.beneficiary);
                    }
                    ++iIndex;
                }
                if (this.typeBeneficiaryModified) {
                    if (this.typeBeneficiaryNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.typeBeneficiary);
                    }
                    ++iIndex;
                }
                // the lock counter cycles through 1..99
                if (this.optimistLock < 99L) {
                    // For example, 41 becomes 42 and 98 becomes 99, while 99, or anything larger,
                    // wraps to 1. A lock left at 0 by a fresh object becomes 1.
                    lNextOptimistLock = this.optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }
                // The last three placeholders are the new lock in SET, then the key and the old
                // lock in WHERE. The key comes from the current idDocument field, so the statement
                // matches the row whose key equals the value now held.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                psUpdate.setLong(iIndex, this.idDocument);
                ++iIndex;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means no row with this key still carries the lock value this object
                // holds, either because it was changed or deleted elsewhere or because it never
                // existed. The throw skips the lines below, so the object keeps its old lock and
                // its pending flags.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_DOCUMENT");
                }
            }
            finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The advanced lock is recorded only after the row was actually written, so the next
            // update or delete matches the new version.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row only if both the key and the lock still match, so it fails if the row was
     * changed since this object last read or wrote it. It throws the same exception as update when
     * nothing is removed. The object keeps its values.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement("DELETE FROM CENSAP_VC_DOCUMENT WHERE ID_DOCUMENT=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, this.idDocument);
            ++iIndex;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_VC_DOCUMENT");
            }
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Marks every column pending, so the same object can be inserted again with all its
        // values.
        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns a fully loaded object with no pending changes, or null when no row has the given
     * key.
     */
    public static CensapVcDocument read(Connection _connection, long _idDocument) throws SQLException {
        CensapVcDocument refCensapVcDocument = new CensapVcDocument();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement("SELECT * FROM CENSAP_VC_DOCUMENT WHERE ID_DOCUMENT=?");
        ps.setLong(iIndex, _idDocument);
        ++iIndex;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCensapVcDocument.loadResultSet(rs);
        } else {
            refCensapVcDocument = null;
        }
        ps.close();
        return refCensapVcDocument;
    }

    /**
     * Fills every field from the current row by column name and takes each Null flag from wasNull
     * right after the matching get. The order is essential: wasNull reports only the most recent
     * get, so any other get placed between a column's read and its wasNull would set the wrong
     * flag.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idDocument = _rs.getLong("ID_DOCUMENT");
        this.idDocumentNull = _rs.wasNull();
        this.idNode = _rs.getLong("ID_NODE");
        this.idNodeNull = _rs.wasNull();
        this.typeDocument = _rs.getString("TYPE_DOCUMENT");
        this.typeDocumentNull = _rs.wasNull();
        // getDate is called twice for each date column. When the value is non-null, wasNull
        // reflects the second call inside the branch; when it is null, it reflects the first call.
        // Either way it refers to this column.
        if (_rs.getDate("EMISSION_DATE") != null) {
            this.emissionDate = new Date(_rs.getDate("EMISSION_DATE").getTime());
        } else {
            this.emissionDate = null;
        }
        this.emissionDateNull = _rs.wasNull();
        this.numDocument = _rs.getString("NUM_DOCUMENT");
        this.numDocumentNull = _rs.wasNull();
        if (_rs.getDate("INITIAL_DATE") != null) {
            this.initialDate = new Date(_rs.getDate("INITIAL_DATE").getTime());
        } else {
            this.initialDate = null;
        }
        this.initialDateNull = _rs.wasNull();
        if (_rs.getDate("END_DATE") != null) {
            this.endDate = new Date(_rs.getDate("END_DATE").getTime());
        } else {
            this.endDate = null;
        }
        this.endDateNull = _rs.wasNull();
        // getBoolean turns the stored 1 or 0 back into true or false; a NULL column reads as
        // false, and wasNull then flags it.
        this.active = _rs.getBoolean("ACTIVE");
        this.activeNull = _rs.wasNull();
        this.description = _rs.getString("DESCRIPTION");
        this.descriptionNull = _rs.wasNull();
        this.sipadCode = _rs.getString("SIPAD_CODE");
        this.sipadCodeNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE") != null) {
            this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            this.createDate = null;
        }
        this.createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null) {
            this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            this.updateDate = null;
        }
        this.updateDateNull = _rs.wasNull();
        this.beneficiary = _rs.getString("BENEFICIARY");
        this.beneficiaryNull = _rs.wasNull();
        this.typeBeneficiary = _rs.getString("TYPE_BENEFICIARY");
        this.typeBeneficiaryNull = _rs.wasNull();
        // A freshly loaded object has nothing pending, so an immediate update sends no SQL.
        this.resetModifiedFlags();
    }

    /**
     * Reads all matching rows into a Vector of loaded objects and closes the result set and
     * statement before returning; no match gives an empty Vector. _where and _sort are placed into
     * the text as given and are skipped when null or blank. For example, "ACTIVE=1" and
     * "EMISSION_DATE" give SELECT * FROM CENSAP_VC_DOCUMENT WHERE ACTIVE=1  ORDER BY
     * EMISSION_DATE.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_VC_DOCUMENT ";
        if (_where != null && _where.trim().length() > 0) {
            query = String.valueOf(query) + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = String.valueOf(query) + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCensapVcDocumentes = new Vector<CensapVcDocument>();
        while (ls_rs.next()) {
            CensapVcDocument myCensapVcDocument = new CensapVcDocument();
            myCensapVcDocument.loadResultSet(ls_rs);
            myCensapVcDocumentes.addElement(myCensapVcDocument);
        }
        ls_rs.close();
        myStatement.close();
        return myCensapVcDocumentes;
    }

    /**
     * Builds the same query as search but leaves the statement open and wraps the result set in
     * SQLIterator, which loads one row per next call. The caller must call close on the iterator
     * to release both the result set and the statement.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_VC_DOCUMENT ";
        if (_where != null && _where.trim().length() > 0) {
            query = String.valueOf(query) + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = String.valueOf(query) + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCensapVcDocumentes = new SQLIterator(ls_rs);
        return itCensapVcDocumentes;
    }

    /**
     * COUNT(*) always returns exactly one row, even when nothing matches, so next is called
     * without checking its result; no match gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_VC_DOCUMENT ";
        if (_where != null && _where.trim().length() > 0) {
            query = String.valueOf(query) + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * SUM over no matching rows yields SQL NULL, which getDouble reads as 0, so "nothing matched"
     * and "sum is zero" both come back as 0.0. The column name is placed into the text as given.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_VC_DOCUMENT ";
        if (_where != null && _where.trim().length() > 0) {
            query = String.valueOf(query) + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs an aggregate such as MAX or MIN over one column, both placed into the text as given. A
     * BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date with the same
     * milliseconds; other types pass through unchanged. The result is null when the aggregate
     * yields SQL NULL, for example when no rows match.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_VC_DOCUMENT ";
        if (_where != null && _where.trim().length() > 0) {
            query = String.valueOf(query) + "WHERE " + _where + " ";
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
     * For example, maxByCriteria(conn, "ID_NODE=7", "EMISSION_DATE") returns the latest emission
     * date among that node's rows, as a Date or null.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return CensapVcDocument.functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Same as maxByCriteria with MIN; numeric columns come back as a Double when the driver
     * reports BigDecimal.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return CensapVcDocument.functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Reads the next value of sequence CENSAP_SEQ_VC_DOCUMENT with the Oracle-style SELECT ...
     * FROM DUAL and stores it through setIdDocument, which marks the key Modified so the following
     * insert includes it. If the query returns no row, the id is left untouched.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSAP_SEQ_VC_DOCUMENT.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdDocument(rs.getLong(1));
            }
            rs.close();
        }
        finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
     * Borrows a connection from the Pool singleton only for the sequence query and hands it back
     * in finally, including when the query throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Read-ahead iterator over a live result set: the cursor always sits on the row that next will
     * return, and ne records whether such a row exists.
     */
    protected static class SQLIterator
    implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        /**
         * Advancing once here lets hasNext answer without moving the cursor; an empty result makes
         * hasNext false from the start.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = this.rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * Loads the current row into a new object and only then advances, so the following hasNext
         * reflects the row after it. Once the rows run out it throws NoSuchElementException.
         * Callers cast the Object result to CensapVcDocument.
         */
        @Override
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CensapVcDocument myCensapVcDocument = new CensapVcDocument();
                myCensapVcDocument.loadResultSet(this.rs);
                this.ne = this.rs.next();
                return myCensapVcDocument;
            }
            throw new NoSuchElementException();
        }

        /**
         * The statement is fetched before the result set is closed, because JDBC methods called on
         * a closed ResultSet throw SQLException. Closing both releases what searchIterator left
         * open.
         */
        @Override
        public void close() throws SQLException {
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}
