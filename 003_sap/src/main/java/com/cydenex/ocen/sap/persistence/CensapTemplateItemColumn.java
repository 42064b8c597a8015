/*
 * Maps one row of the CENSAP_TEMPLATE_ITEM_COLUMN table to a Java object and moves it to and from
 * the database over a JDBC connection supplied by the caller. Each column is held as three fields:
 * a value, a null flag and a modified flag. Setters raise these flags. insert and update write
 * only the modified columns plus OPTIMIST_LOCK, and loadResultSet, insert, insertAll and a
 * successful update clear the modified flags. OPTIMIST_LOCK acts as a row version: inserts start
 * it at 1, update and delete match on the held value, and update advances it. Static helpers run
 * searches, counts and aggregates from caller-supplied WHERE text, and newId draws the key from a
 * named sequence.
 */
package com.cydenex.ocen.sap.persistence;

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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance has every column flagged null and none flagged modified, and its numeric values
 * are 0. A caller usually either sets fields and calls insert or insertAll, or obtains a loaded
 * instance from read, search or searchIterator and then calls update or delete.
 */
public class CensapTemplateItemColumn {

    /**
     * Lists all 22 columns, with OPTIMIST_LOCK last. insertAll binds the parameters in exactly
     * this order, so adding, removing or reordering a column here means changing the binding
     * sequence in insertAll the same way.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_TEMPLATE_ITEM_COLUMN(ID_ITEM_COLUMN,HEADER,ID_ITEM,MEASURE_CODE,GRAPH_TYPE,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,SENTIDO,VERSO,DAP,NUM_INTERVALS,MAXIMUM_VALUE,MINIMUM_VALUE,RESERV_MEASURE,TECHNICAL_CHAR,ID_NODE,MAX_VALORE,MIN_VALORE,N_DECIMAL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the row version match. A row that was changed since this
     * object read it has a different OPTIMIST_LOCK, so it is left alone and delete sees zero
     * affected rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSAP_TEMPLATE_ITEM_COLUMN WHERE ID_ITEM_COLUMN=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column, so loadResultSet can read each one by name whatever order the table
     * defines.
     */
    private static final String SQL_READ = "SELECT * FROM CENSAP_TEMPLATE_ITEM_COLUMN WHERE ID_ITEM_COLUMN=?";

    /**
     * Primary key of the row. update and delete put it in their WHERE clauses, and newId fills it
     * from a sequence. It holds 0 while the null flag is set.
     */
    private long idItemColumn;
    /**
     * Starts true so that an unset key is bound as SQL NULL rather than as 0 when insertAll runs
     * or when the field has been explicitly nulled.
     */
    private boolean idItemColumnNull = true;
    private boolean idItemColumnModified = false;

    public long getIdItemColumn() {
        return idItemColumn;
    }

    /**
     * Sets the key and marks it present and modified. update binds this same field in its WHERE
     * clause, so after changing the key update looks for a row under the new value, not the one
     * that was loaded.
     */
    public void setIdItemColumn(final long _idItemColumn) {
        idItemColumn = _idItemColumn;
        idItemColumnModified = true;
        idItemColumnNull = false;
    }

    /**
     * Clears the value to 0 and flags it null and modified, so the next insert or update writes
     * SQL NULL for this column.
     */
    public void setNullIdItemColumn() {
        idItemColumn = 0;
        idItemColumnModified = true;
        idItemColumnNull = true;
    }

    /**
     * Returns SUM(ID_ITEM_COLUMN) over the rows matched by _where, through sumByCriteria. When no
     * row matches, or every value is NULL, the result is 0.
     */
    public static double sumIdItemColumn(final Connection _connection, final String _where)
            throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ITEM_COLUMN");
    }

    /**
     * The getter returns 0 both for a stored 0 and for NULL, so this flag is the only way to tell
     * the two apart.
     */
    public boolean isNullIdItemColumn() {
        return idItemColumnNull;
    }

    /**
     * Text column, bound as VARCHAR. A null reference and the null flag are kept in step by the
     * setters and by loadResultSet.
     */
    private String header;
    private boolean headerNull = true;
    private boolean headerModified = false;

    /**
     * Maps both a null field and the literal text "null" to "". Because of this a caller cannot
     * tell absent text from a stored "null" string here, and should use isNullHeader to detect SQL
     * NULL.
     */
    public String getHeader() {
        if (header == null) {
            return "";
        }
        if (header.equals("null")) {
            return "";
        }
        return header;
    }

    /**
     * Passing null has the same effect as setNullHeader: the null flag is derived from the
     * argument, and the column is still marked modified.
     */
    public void setHeader(final String _header) {
        header = _header;
        headerModified = true;
        headerNull = (header == null);
    }

    public void setNullHeader() {
        header = null;
        headerModified = true;
        headerNull = true;
    }

    public boolean isNullHeader() {
        return headerNull;
    }

    /**
     * Numeric column bound with setLong or Types.NUMERIC. It is 0 while null.
     */
    private long idItem;
    private boolean idItemNull = true;
    private boolean idItemModified = false;

    public long getIdItem() {
        return idItem;
    }

    /**
     * Marks the value present and modified, so the next insert or update includes ID_ITEM.
     */
    public void setIdItem(final long _idItem) {
        idItem = _idItem;
        idItemModified = true;
        idItemNull = false;
    }

    public void setNullIdItem() {
        idItem = 0;
        idItemModified = true;
        idItemNull = true;
    }

    /**
     * Totals ID_ITEM over the matching rows. An empty match gives 0, because getDouble turns a
     * NULL SUM into 0.
     */
    public static double sumIdItem(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ITEM");
    }

    public boolean isNullIdItem() {
        return idItemNull;
    }

    /**
     * Text column; its getter maps null and the literal "null" to "".
     */
    private String measureCode;
    private boolean measureCodeNull = true;
    private boolean measureCodeModified = false;

    /**
     * Returns "" for a null field or the text "null", otherwise the stored string unchanged.
     */
    public String getMeasureCode() {
        if (measureCode == null) {
            return "";
        }
        if (measureCode.equals("null")) {
            return "";
        }
        return measureCode;
    }

    /**
     * A null argument leaves the column flagged null and modified, so SQL NULL is written.
     */
    public void setMeasureCode(final String _measureCode) {
        measureCode = _measureCode;
        measureCodeModified = true;
        measureCodeNull = (measureCode == null);
    }

    public void setNullMeasureCode() {
        measureCode = null;
        measureCodeModified = true;
        measureCodeNull = true;
    }

    public boolean isNullMeasureCode() {
        return measureCodeNull;
    }

    /**
     * Numeric column, held as a long and bound as NUMERIC.
     */
    private long graphType;
    private boolean graphTypeNull = true;
    private boolean graphTypeModified = false;

    public long getGraphType() {
        return graphType;
    }

    public void setGraphType(final long _graphType) {
        graphType = _graphType;
        graphTypeModified = true;
        graphTypeNull = false;
    }

    public void setNullGraphType() {
        graphType = 0;
        graphTypeModified = true;
        graphTypeNull = true;
    }

    /**
     * Delegates to sumByCriteria with the GRAPH_TYPE column name.
     */
    public static double sumGraphType(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "GRAPH_TYPE");
    }

    public boolean isNullGraphType() {
        return graphTypeNull;
    }

    /**
     * Row version used for optimistic locking. It is 0 on a new object until insert or insertAll
     * sets it to 1 or loadResultSet reads it. update and delete send it in their WHERE clauses,
     * and update replaces it with the next value after a successful write.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Called internally by insert, insertAll and update. Setting it by hand changes which stored
     * version update and delete will match, so a wrong value makes them fail with
     * GcgcCorruptedRegisterException.
     */
    public void setOptimistLock(final long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * The modified flag set here has no effect on the column list of insert or update, which
     * always write OPTIMIST_LOCK on their own.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sums the stored row versions over the rows matched by _where. It returns 0 when nothing
     * matches.
     */
    public static double sumOptimistLock(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Text column bound as VARCHAR.
     */
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    /**
     * Same mapping as the other string getters: a null field or the text "null" comes back as "".
     */
    public String getUpdateProgram() {
        if (updateProgram == null) {
            return "";
        }
        if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }

    /**
     * The null flag follows the argument, so null here writes SQL NULL.
     */
    public void setUpdateProgram(final String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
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
     * Text column bound as VARCHAR.
     */
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    /**
     * Returns "" for null or the text "null".
     */
    public String getUpdateUser() {
        if (updateUser == null) {
            return "";
        }
        if (updateUser.equals("null")) {
            return "";
        }
        return updateUser;
    }

    public void setUpdateUser(final String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * Creation date. insert fills it with the current time when the caller has not set it.
     * insertAll does not, so there an unset date is written as NULL.
     */
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;

    /**
     * Returns the held Date object itself. Changing it in place alters the value that will be
     * written, without raising the modified flag.
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Stores the argument as given, with no call to SQLLanguageHelper, unlike setUpdateDate.
     */
    public void setCreateDate(final Date _createDate) {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
     * Has the same body as setCreateDate. The date is stored unchanged, marked modified, and
     * flagged null when the argument is null.
     */
    public void setCreateDateExtended(final Date _createDate) {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    public void setNullCreateDate() {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return createDateNull;
    }

    /**
     * Update date. It reaches the field either through SQLLanguageHelper.simpleDateWithoutTime or,
     * through the Extended setter, exactly as given.
     */
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;

    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument. The null
     * flag is taken from that result, not from the argument itself.
     */
    public void setUpdateDate(final Date _updateDate) {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
     * Stores the date unchanged, with no helper call. copy uses this setter so a copied update
     * date keeps exactly the value the source holds.
     */
    public void setUpdateDateExtended(final Date _updateDate) {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
     * Clears the date and flags it null and modified, so SQL NULL with type DATE is written.
     */
    public void setNullUpdateDate() {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    /**
     * Numeric column held as a long. It is 0 when null.
     */
    private long sentido;
    private boolean sentidoNull = true;
    private boolean sentidoModified = false;

    public long getSentido() {
        return sentido;
    }

    public void setSentido(final long _sentido) {
        sentido = _sentido;
        sentidoModified = true;
        sentidoNull = false;
    }

    public void setNullSentido() {
        sentido = 0;
        sentidoModified = true;
        sentidoNull = true;
    }

    /**
     * Delegates to sumByCriteria for the SENTIDO column.
     */
    public static double sumSentido(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "SENTIDO");
    }

    public boolean isNullSentido() {
        return sentidoNull;
    }

    /**
     * Text column bound as VARCHAR.
     */
    private String verso;
    private boolean versoNull = true;
    private boolean versoModified = false;

    /**
     * Returns "" when the field is null or holds the text "null".
     */
    public String getVerso() {
        if (verso == null) {
            return "";
        }
        if (verso.equals("null")) {
            return "";
        }
        return verso;
    }

    public void setVerso(final String _verso) {
        verso = _verso;
        versoModified = true;
        versoNull = (verso == null);
    }

    public void setNullVerso() {
        verso = null;
        versoModified = true;
        versoNull = true;
    }

    public boolean isNullVerso() {
        return versoNull;
    }

    /**
     * Numeric column held as a long and bound as NUMERIC.
     */
    private long dap;
    private boolean dapNull = true;
    private boolean dapModified = false;

    public long getDap() {
        return dap;
    }

    public void setDap(final long _dap) {
        dap = _dap;
        dapModified = true;
        dapNull = false;
    }

    public void setNullDap() {
        dap = 0;
        dapModified = true;
        dapNull = true;
    }

    /**
     * Delegates to sumByCriteria for the DAP column. It returns 0 on no match.
     */
    public static double sumDap(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "DAP");
    }

    public boolean isNullDap() {
        return dapNull;
    }

    /**
     * Numeric column held as a double and bound with setDouble, or setNull with Types.DOUBLE when
     * flagged null.
     */
    private double numIntervals;
    private boolean numIntervalsNull = true;
    private boolean numIntervalsModified = false;

    public double getNumIntervals() {
        return numIntervals;
    }

    public void setNumIntervals(final double _numIntervals) {
        numIntervals = _numIntervals;
        numIntervalsModified = true;
        numIntervalsNull = false;
    }

    public void setNullNumIntervals() {
        numIntervals = 0;
        numIntervalsModified = true;
        numIntervalsNull = true;
    }

    /**
     * Totals NUM_INTERVALS over the rows matched by _where.
     */
    public static double sumNumIntervals(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "NUM_INTERVALS");
    }

    public boolean isNullNumIntervals() {
        return numIntervalsNull;
    }

    /**
     * Double column. It is 0 while null, so check isNullMaximumValue before treating 0 as a real
     * value.
     */
    private double maximumValue;
    private boolean maximumValueNull = true;
    private boolean maximumValueModified = false;

    public double getMaximumValue() {
        return maximumValue;
    }

    public void setMaximumValue(final double _maximumValue) {
        maximumValue = _maximumValue;
        maximumValueModified = true;
        maximumValueNull = false;
    }

    public void setNullMaximumValue() {
        maximumValue = 0;
        maximumValueModified = true;
        maximumValueNull = true;
    }

    /**
     * Delegates to sumByCriteria for MAXIMUM_VALUE.
     */
    public static double sumMaximumValue(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MAXIMUM_VALUE");
    }

    public boolean isNullMaximumValue() {
        return maximumValueNull;
    }

    /**
     * Double column. It is 0 while null.
     */
    private double minimumValue;
    private boolean minimumValueNull = true;
    private boolean minimumValueModified = false;

    public double getMinimumValue() {
        return minimumValue;
    }

    public void setMinimumValue(final double _minimumValue) {
        minimumValue = _minimumValue;
        minimumValueModified = true;
        minimumValueNull = false;
    }

    public void setNullMinimumValue() {
        minimumValue = 0;
        minimumValueModified = true;
        minimumValueNull = true;
    }

    /**
     * Delegates to sumByCriteria for MINIMUM_VALUE.
     */
    public static double sumMinimumValue(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MINIMUM_VALUE");
    }

    public boolean isNullMinimumValue() {
        return minimumValueNull;
    }

    /**
     * Text column bound as VARCHAR.
     */
    private String reservMeasure;
    private boolean reservMeasureNull = true;
    private boolean reservMeasureModified = false;

    /**
     * Maps null and the text "null" to "".
     */
    public String getReservMeasure() {
        if (reservMeasure == null) {
            return "";
        }
        if (reservMeasure.equals("null")) {
            return "";
        }
        return reservMeasure;
    }

    public void setReservMeasure(final String _reservMeasure) {
        reservMeasure = _reservMeasure;
        reservMeasureModified = true;
        reservMeasureNull = (reservMeasure == null);
    }

    public void setNullReservMeasure() {
        reservMeasure = null;
        reservMeasureModified = true;
        reservMeasureNull = true;
    }

    public boolean isNullReservMeasure() {
        return reservMeasureNull;
    }

    /**
     * Text column bound as VARCHAR.
     */
    private String technicalChar;
    private boolean technicalCharNull = true;
    private boolean technicalCharModified = false;

    /**
     * Maps null and the text "null" to "".
     */
    public String getTechnicalChar() {
        if (technicalChar == null) {
            return "";
        }
        if (technicalChar.equals("null")) {
            return "";
        }
        return technicalChar;
    }

    public void setTechnicalChar(final String _technicalChar) {
        technicalChar = _technicalChar;
        technicalCharModified = true;
        technicalCharNull = (technicalChar == null);
    }

    public void setNullTechnicalChar() {
        technicalChar = null;
        technicalCharModified = true;
        technicalCharNull = true;
    }

    public boolean isNullTechnicalChar() {
        return technicalCharNull;
    }

    /**
     * Numeric column held as a long and bound as NUMERIC.
     */
    private long idNode;
    private boolean idNodeNull = true;
    private boolean idNodeModified = false;

    public long getIdNode() {
        return idNode;
    }

    public void setIdNode(final long _idNode) {
        idNode = _idNode;
        idNodeModified = true;
        idNodeNull = false;
    }

    public void setNullIdNode() {
        idNode = 0;
        idNodeModified = true;
        idNodeNull = true;
    }

    /**
     * Delegates to sumByCriteria for ID_NODE.
     */
    public static double sumIdNode(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_NODE");
    }

    public boolean isNullIdNode() {
        return idNodeNull;
    }

    /**
     * Double column bound as DOUBLE. It is 0 while null.
     */
    private double maxValore;
    private boolean maxValoreNull = true;
    private boolean maxValoreModified = false;

    public double getMaxValore() {
        return maxValore;
    }

    public void setMaxValore(final double _maxValore) {
        maxValore = _maxValore;
        maxValoreModified = true;
        maxValoreNull = false;
    }

    public void setNullMaxValore() {
        maxValore = 0;
        maxValoreModified = true;
        maxValoreNull = true;
    }

    /**
     * Delegates to sumByCriteria for MAX_VALORE.
     */
    public static double sumMaxValore(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MAX_VALORE");
    }

    public boolean isNullMaxValore() {
        return maxValoreNull;
    }

    /**
     * Double column bound as DOUBLE. It is 0 while null.
     */
    private double minValore;
    private boolean minValoreNull = true;
    private boolean minValoreModified = false;

    public double getMinValore() {
        return minValore;
    }

    public void setMinValore(final double _minValore) {
        minValore = _minValore;
        minValoreModified = true;
        minValoreNull = false;
    }

    public void setNullMinValore() {
        minValore = 0;
        minValoreModified = true;
        minValoreNull = true;
    }

    /**
     * Delegates to sumByCriteria for MIN_VALORE.
     */
    public static double sumMinValore(final Connection _connection, final String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MIN_VALORE");
    }

    public boolean isNullMinValore() {
        return minValoreNull;
    }

    /**
     * Held as text and bound as VARCHAR, even though the column has a numeric-looking name. It is
     * read with getString, so whatever text the driver produces is kept.
     */
    private String nDecimal;
    private boolean nDecimalNull = true;
    private boolean nDecimalModified = false;

    /**
     * Maps null and the text "null" to "".
     */
    public String getNDecimal() {
        if (nDecimal == null) {
            return "";
        }
        if (nDecimal.equals("null")) {
            return "";
        }
        return nDecimal;
    }

    public void setNDecimal(final String _nDecimal) {
        nDecimal = _nDecimal;
        nDecimalModified = true;
        nDecimalNull = (nDecimal == null);
    }

    public void setNullNDecimal() {
        nDecimal = null;
        nDecimalModified = true;
        nDecimalNull = true;
    }

    public boolean isNullNDecimal() {
        return nDecimalNull;
    }

    /**
     * Used for copies.
     */
    public CensapTemplateItemColumn copy() {
        // Builds the copy by replaying the public setters, so every column of the new object ends
        // up marked modified, and its lock and key match the source. String fields go through
        // their getters, so a stored "null" text becomes "" in the copy. Dates are passed as the
        // same Date objects, so both instances share them.
        final CensapTemplateItemColumn newObj = new CensapTemplateItemColumn();

        if (idItemColumnNull) {
            newObj.setNullIdItemColumn();
        } else {
            newObj.setIdItemColumn(getIdItemColumn());
        }
        if (headerNull) {
            newObj.setNullHeader();
        } else {
            newObj.setHeader(getHeader());
        }
        if (idItemNull) {
            newObj.setNullIdItem();
        } else {
            newObj.setIdItem(getIdItem());
        }
        if (measureCodeNull) {
            newObj.setNullMeasureCode();
        } else {
            newObj.setMeasureCode(getMeasureCode());
        }
        if (graphTypeNull) {
            newObj.setNullGraphType();
        } else {
            newObj.setGraphType(getGraphType());
        }
        if (optimistLockNull) {
            // Only the null flag is taken from the source here. The copy keeps the source's row
            // version, so calling update on it matches the same stored version as the original
            // would.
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
            // Uses the Extended setter so the date is not run through SQLLanguageHelper a second
            // time.
            newObj.setUpdateDateExtended(getUpdateDate());
        }
        if (sentidoNull) {
            newObj.setNullSentido();
        } else {
            newObj.setSentido(getSentido());
        }
        if (versoNull) {
            newObj.setNullVerso();
        } else {
            newObj.setVerso(getVerso());
        }
        if (dapNull) {
            newObj.setNullDap();
        } else {
            newObj.setDap(getDap());
        }
        if (numIntervalsNull) {
            newObj.setNullNumIntervals();
        } else {
            newObj.setNumIntervals(getNumIntervals());
        }
        if (maximumValueNull) {
            newObj.setNullMaximumValue();
        } else {
            newObj.setMaximumValue(getMaximumValue());
        }
        if (minimumValueNull) {
            newObj.setNullMinimumValue();
        } else {
            newObj.setMinimumValue(getMinimumValue());
        }
        if (reservMeasureNull) {
            newObj.setNullReservMeasure();
        } else {
            newObj.setReservMeasure(getReservMeasure());
        }
        if (technicalCharNull) {
            newObj.setNullTechnicalChar();
        } else {
            newObj.setTechnicalChar(getTechnicalChar());
        }
        if (idNodeNull) {
            newObj.setNullIdNode();
        } else {
            newObj.setIdNode(getIdNode());
        }
        if (maxValoreNull) {
            newObj.setNullMaxValore();
        } else {
            newObj.setMaxValore(getMaxValore());
        }
        if (minValoreNull) {
            newObj.setNullMinValore();
        } else {
            newObj.setMinValore(getMinValore());
        }
        if (nDecimalNull) {
            newObj.setNullNDecimal();
        } else {
            newObj.setNDecimal(getNDecimal());
        }

        return newObj;
    }

    /**
     * Marks the in-memory state as matching the database. Null flags and values are untouched.
     * insert, insertAll, a successful update and loadResultSet call it last, so an exception part
     * way through leaves the flags set and a retry writes the same columns.
     */
    protected void resetModifiedFlags() {
        idItemColumnModified = false;
        headerModified = false;
        idItemModified = false;
        measureCodeModified = false;
        graphTypeModified = false;
        optimistLockModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateModified = false;
        updateDateModified = false;
        sentidoModified = false;
        versoModified = false;
        dapModified = false;
        numIntervalsModified = false;
        maximumValueModified = false;
        minimumValueModified = false;
        reservMeasureModified = false;
        technicalCharModified = false;
        idNodeModified = false;
        maxValoreModified = false;
        minValoreModified = false;
        nDecimalModified = false;
    }

    /**
     * Marks every column modified, leaving values and null flags as they are. delete calls it so
     * that a later insert on the same object lists every column rather than none.
     */
    protected void setModifiedFlags() {
        idItemColumnModified = true;
        headerModified = true;
        idItemModified = true;
        measureCodeModified = true;
        graphTypeModified = true;
        optimistLockModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateModified = true;
        updateDateModified = true;
        sentidoModified = true;
        versoModified = true;
        dapModified = true;
        numIntervalsModified = true;
        maximumValueModified = true;
        minimumValueModified = true;
        reservMeasureModified = true;
        technicalCharModified = true;
        idNodeModified = true;
        maxValoreModified = true;
        minValoreModified = true;
        nDecimalModified = true;
    }

    /**
     * Insert the record in the database.
     */
    public boolean insert(final Connection _connection) throws SQLException {
        // The capacities are only starting sizes; a StringBuffer grows as needed, so these numbers
        // have no effect on correctness.
        final StringBuffer strColumns = new StringBuffer(293);
        final StringBuffer strValues = new StringBuffer(66);
        // Separator written before each entry: a space before the first entry and a comma after
        // that. For example, with HEADER modified and CREATE_DATE defaulted, the column list is `
        // "HEADER","CREATE_DATE","OPTIMIST_LOCK"` and the value list is ` ?,?,?`.
        char cFirstTime = ' ';

        // When the caller has not set the creation date, it is set to now through the setter. That
        // marks it modified and non-null, so CREATE_DATE is always among the inserted columns.
        if (!createDateModified) {
            setCreateDate(new Date(System.currentTimeMillis()));
        }

        // Column names are double-quoted identifiers. Their order must match the binding block
        // below exactly, because parameter indices are assigned by walking the same flags in the
        // same sequence.
        if (idItemColumnModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ID_ITEM_COLUMN");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (headerModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("HEADER");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (idItemModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ID_ITEM");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (measureCodeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("MEASURE_CODE");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (graphTypeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("GRAPH_TYPE");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("UPDATE_PROGRAM");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("UPDATE_USER");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("CREATE_DATE");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("UPDATE_DATE");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (sentidoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("SENTIDO");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (versoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("VERSO");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (dapModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("DAP");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (numIntervalsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("NUM_INTERVALS");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (maximumValueModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("MAXIMUM_VALUE");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (minimumValueModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("MINIMUM_VALUE");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (reservMeasureModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("RESERV_MEASURE");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (technicalCharModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("TECHNICAL_CHAR");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (idNodeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("ID_NODE");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (maxValoreModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("MAX_VALORE");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (minValoreModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("MIN_VALORE");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        if (nDecimalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');strColumns.append("N_DECIMAL");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is added unconditionally, after all other columns. Because CREATE_DATE is
        // always present by now, the separator here is already a comma.
        strColumns.append(cFirstTime);
        strColumns.append('"');strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
        strValues.append(cFirstTime);strValues.append('?');
        cFirstTime = ',';

        // 51 is the length of the fixed text around the two lists: 40 characters for the INSERT
        // prefix with its opening parenthesis, 10 for ") VALUES (", and 1 for the closing
        // parenthesis.
        final StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENSAP_TEMPLATE_ITEM_COLUMN(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // Advances once for each bound column, so after the optional columns it points at the
        // OPTIMIST_LOCK placeholder.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // Tests the same modified flags in the same order as the column list. The null flag
            // then chooses between setNull with a type matching the column and the typed setter.
            if (idItemColumnModified) {
                if (idItemColumnNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idItemColumn);
                }
                iIndex++;
            }
            if (headerModified) {
                if (headerNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, header);
                }
                iIndex++;
            }
            if (idItemModified) {
                if (idItemNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idItem);
                }
                iIndex++;
            }
            if (measureCodeModified) {
                if (measureCodeNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, measureCode);
                }
                iIndex++;
            }
            if (graphTypeModified) {
                if (graphTypeNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, graphType);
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
                    // Sends the full millisecond value as a Timestamp, so any time of day held in
                    // the Date object reaches the database. NULL uses Types.DATE.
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
            if (sentidoModified) {
                if (sentidoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, sentido);
                }
                iIndex++;
            }
            if (versoModified) {
                if (versoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, verso);
                }
                iIndex++;
            }
            if (dapModified) {
                if (dapNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, dap);
                }
                iIndex++;
            }
            if (numIntervalsModified) {
                if (numIntervalsNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, numIntervals);
                }
                iIndex++;
            }
            if (maximumValueModified) {
                if (maximumValueNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, maximumValue);
                }
                iIndex++;
            }
            if (minimumValueModified) {
                if (minimumValueNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, minimumValue);
                }
                iIndex++;
            }
            if (reservMeasureModified) {
                if (reservMeasureNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, reservMeasure);
                }
                iIndex++;
            }
            if (technicalCharModified) {
                if (technicalCharNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, technicalChar);
                }
                iIndex++;
            }
            if (idNodeModified) {
                if (idNodeNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idNode);
                }
                iIndex++;
            }
            if (maxValoreModified) {
                if (maxValoreNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, maxValore);
                }
                iIndex++;
            }
            if (minValoreModified) {
                if (minValoreNull) {
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                } else {
                    ps.setDouble(iIndex, minValore);
                }
                iIndex++;
            }
            if (nDecimalModified) {
                if (nDecimalNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, nDecimal);
                }
                iIndex++;
            }
            // A new row always starts at version 1, whatever the field held before.
            ps.setLong(iIndex, 1);
            // The in-memory version is set to 1 before executeUpdate runs. If the statement then
            // throws, the object already reads 1 even though no row was written.
            setOptimistLock(1);

            ps.executeUpdate();

        } finally {
            // Closes the statement whether or not the insert succeeded. The connection stays open
            // and belongs to the caller.
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only when executeUpdate did not throw. It clears the modified flags, including
        // the one raised by setOptimistLock(1).
        resetModifiedFlags();
        // Always true. A failure is reported only by the SQLException from the driver.
        return true;
    }

    /**
     * Insert the record in the database.
     */
    public boolean insertAll(final Connection _connection) throws SQLException {

        // Writes every column whatever the modified flags say, using the fixed SQL_INSERT_ALL
        // text. The null flags alone decide which parameters become NULL.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // A fixed statement text, unlike insert, which rebuilds its SQL on each call.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // Parameters are bound in the column order of SQL_INSERT_ALL: index 1 is
            // ID_ITEM_COLUMN, 21 is N_DECIMAL and 22 is OPTIMIST_LOCK.
            if (idItemColumnNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idItemColumn);
            }
            iIndex++;
            if (headerNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, header);
            }
            iIndex++;
            if (idItemNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idItem);
            }
            iIndex++;
            if (measureCodeNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, measureCode);
            }
            iIndex++;
            if (graphTypeNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, graphType);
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
            // CREATE_DATE is not defaulted here. An object whose creation date was never set
            // inserts NULL.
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
            if (sentidoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, sentido);
            }
            iIndex++;
            if (versoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, verso);
            }
            iIndex++;
            if (dapNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, dap);
            }
            iIndex++;
            if (numIntervalsNull) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, numIntervals);
            }
            iIndex++;
            if (maximumValueNull) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, maximumValue);
            }
            iIndex++;
            if (minimumValueNull) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, minimumValue);
            }
            iIndex++;
            if (reservMeasureNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, reservMeasure);
            }
            iIndex++;
            if (technicalCharNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, technicalChar);
            }
            iIndex++;
            if (idNodeNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idNode);
            }
            iIndex++;
            if (maxValoreNull) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, maxValore);
            }
            iIndex++;
            if (minValoreNull) {
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            } else {
                ps.setDouble(iIndex, minValore);
            }
            iIndex++;
            if (nDecimalNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, nDecimal);
            }
            iIndex++;
            // Parameter 22 is OPTIMIST_LOCK, fixed at 1 as in insert, and the field is updated to
            // match.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();

        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Runs only after a successful executeUpdate. On exception the flags stay as they were.
        resetModifiedFlags();
        return true;
    }

    /**
     * Update the record in the database.
     */
    public boolean update(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // 337 is only an initial capacity for the SET list; the buffer grows if needed.
        final StringBuffer strSet = new StringBuffer(337);
        char cFirstTime = ' ';
        // Tracks whether any data column was modified. OPTIMIST_LOCK alone does not count, so an
        // unchanged object sends no statement.
        boolean hasColumnToUpdate = false;
        // Holds the version written by this update. The field only takes this value after the row
        // was actually changed.
        long lNextOptimistLock = 1;

        // Builds `COL=?` entries for modified columns, using the same space-then-comma separator
        // as insert. Here the names are not quoted.
        if (idItemColumnModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ITEM_COLUMN");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (headerModified) {
            strSet.append(cFirstTime);
            strSet.append("HEADER");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idItemModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ITEM");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (measureCodeModified) {
            strSet.append(cFirstTime);
            strSet.append("MEASURE_CODE");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (graphTypeModified) {
            strSet.append(cFirstTime);
            strSet.append("GRAPH_TYPE");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (sentidoModified) {
            strSet.append(cFirstTime);
            strSet.append("SENTIDO");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (versoModified) {
            strSet.append(cFirstTime);
            strSet.append("VERSO");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (dapModified) {
            strSet.append(cFirstTime);
            strSet.append("DAP");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (numIntervalsModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_INTERVALS");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (maximumValueModified) {
            strSet.append(cFirstTime);
            strSet.append("MAXIMUM_VALUE");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (minimumValueModified) {
            strSet.append(cFirstTime);
            strSet.append("MINIMUM_VALUE");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (reservMeasureModified) {
            strSet.append(cFirstTime);
            strSet.append("RESERV_MEASURE");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (technicalCharModified) {
            strSet.append(cFirstTime);
            strSet.append("TECHNICAL_CHAR");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idNodeModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_NODE");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (maxValoreModified) {
            strSet.append(cFirstTime);
            strSet.append("MAX_VALORE");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (minValoreModified) {
            strSet.append(cFirstTime);
            strSet.append("MIN_VALORE");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nDecimalModified) {
            strSet.append(cFirstTime);
            strSet.append("N_DECIMAL");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK=? is always the last SET entry. The separator before it is a comma
        // whenever at least one data column precedes it, which is the only case in which the
        // statement runs.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");strSet.append("=?");

        // With nothing modified, no SQL is sent, the version and flags stay unchanged, and the
        // method still returns true.
        if (hasColumnToUpdate) {
            // 82 is the fixed text length: 39 characters for "UPDATE CENSAP_TEMPLATE_ITEM_COLUMN
            // SET " and 43 for the WHERE clause on key and version.
            final StringBuffer strSentence = new StringBuffer(82 + strSet.length());
            strSentence.append("UPDATE CENSAP_TEMPLATE_ITEM_COLUMN SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_ITEM_COLUMN=? AND OPTIMIST_LOCK=?");

            // Actualiza el registro
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Binds the modified columns in the same order used to build the SET list, so each
                // placeholder gets the right value.
                if (idItemColumnModified) {
                    if (idItemColumnNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idItemColumn);
                    }
                    iIndex++;
                }
                if (headerModified) {
                    if (headerNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, header);
                    }
                    iIndex++;
                }
                if (idItemModified) {
                    if (idItemNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idItem);
                    }
                    iIndex++;
                }
                if (measureCodeModified) {
                    if (measureCodeNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, measureCode);
                    }
                    iIndex++;
                }
                if (graphTypeModified) {
                    if (graphTypeNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, graphType);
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
                if (sentidoModified) {
                    if (sentidoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, sentido);
                    }
                    iIndex++;
                }
                if (versoModified) {
                    if (versoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, verso);
                    }
                    iIndex++;
                }
                if (dapModified) {
                    if (dapNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, dap);
                    }
                    iIndex++;
                }
                if (numIntervalsModified) {
                    if (numIntervalsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, numIntervals);
                    }
                    iIndex++;
                }
                if (maximumValueModified) {
                    if (maximumValueNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, maximumValue);
                    }
                    iIndex++;
                }
                if (minimumValueModified) {
                    if (minimumValueNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, minimumValue);
                    }
                    iIndex++;
                }
                if (reservMeasureModified) {
                    if (reservMeasureNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, reservMeasure);
                    }
                    iIndex++;
                }
                if (technicalCharModified) {
                    if (technicalCharNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, technicalChar);
                    }
                    iIndex++;
                }
                if (idNodeModified) {
                    if (idNodeNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idNode);
                    }
                    iIndex++;
                }
                if (maxValoreModified) {
                    if (maxValoreNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, maxValore);
                    }
                    iIndex++;
                }
                if (minValoreModified) {
                    if (minValoreNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
                    } else {
                        psUpdate.setDouble(iIndex, minValore);
                    }
                    iIndex++;
                }
                if (nDecimalModified) {
                    if (nDecimalNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, nDecimal);
                    }
                    iIndex++;
                }
                // Computes the next version, cycling from 1 to 99. For example, 5 becomes 6, and
                // 99 (or any larger value) becomes 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                // The last three parameters are the new version for SET, then the key and the old
                // version for WHERE, in that order.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // Binds the in-memory key. If the key was changed and included in SET, the WHERE
                // clause also looks for the new key.
                psUpdate.setLong(iIndex, idItemColumn);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Zero affected rows means no row had this key with this version: it was changed
                // or deleted elsewhere, or the key is wrong. The in-memory version and flags are
                // left unchanged so the caller can reload.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_ITEM_COLUMN");
                }

            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // Adopts the new version only after the row was written. setOptimistLock raises its
            // modified flag, and the reset on the next line clears it.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Delete the record from the database.
     */
    public boolean delete(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Deletes by key and current version. Both fields must match what is stored, usually after
        // read or search.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            // Binds the primitive fields directly, without checking their null flags, so an unset
            // key is sent as 0.
            ps.setLong(iIndex, idItemColumn);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            // Zero affected rows means the row is missing or its version has moved on. The
            // exception leaves the object's flags unchanged.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_TEMPLATE_ITEM_COLUMN");
            }

        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // After a successful delete every column is marked modified, so calling insert next writes
        // the whole in-memory row back.
        setModifiedFlags();
        return true;
    }

    /**
     * Reads the record with the given identifier, or returns null if there is none.
     */
    public static CensapTemplateItemColumn read(final Connection _connection, final long _idItemColumn) throws SQLException {
        // Returns a fully loaded object with its modified flags cleared, or null when no row has
        // the given key.
        CensapTemplateItemColumn refCensapTemplateItemColumn = new CensapTemplateItemColumn();
        PreparedStatement ps = null;
        int iIndex = 1;

        // The statement is opened outside any try block. The ResultSet is not closed explicitly
        // here; it ends with the statement close.
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idItemColumn);
        iIndex++;

        final ResultSet rs = ps.executeQuery();
        // The key is expected to be unique, so only the first row is read.
        if (rs.next()) {
            refCensapTemplateItemColumn.loadResultSet(rs);
        } else {
            // A missing row gives null rather than an empty object, so callers must check the
            // result before use.
            refCensapTemplateItemColumn = null;
        }
        ps.close();

        return refCensapTemplateItemColumn;
    }

    /**
     * Load all the fields with those of the ResultSet
     */
    public void loadResultSet(final ResultSet _rs) throws SQLException {
        // Each column read is followed at once by wasNull, because wasNull reports on the most
        // recent get call. Moving or merging these pairs would attach a null flag to the wrong
        // column.
        idItemColumn = _rs.getLong("ID_ITEM_COLUMN");
        idItemColumnNull = _rs.wasNull();
        header = _rs.getString("HEADER");
        headerNull = _rs.wasNull();
        idItem = _rs.getLong("ID_ITEM");
        idItemNull = _rs.wasNull();
        measureCode = _rs.getString("MEASURE_CODE");
        measureCodeNull = _rs.wasNull();
        graphType = _rs.getLong("GRAPH_TYPE");
        graphTypeNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // getDate is called twice for a non-null date. wasNull below still refers to CREATE_DATE,
        // since the last read, either the first or the second call, was on that column. The value
        // is rebuilt as a new java.sql.Date from the milliseconds.
        if (_rs.getDate("CREATE_DATE") != null) {
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            createDate = null;
        }
        createDateNull = _rs.wasNull();
        // Uses the same double-read pattern as CREATE_DATE. wasNull then refers to UPDATE_DATE.
        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();
        sentido = _rs.getLong("SENTIDO");
        sentidoNull = _rs.wasNull();
        verso = _rs.getString("VERSO");
        versoNull = _rs.wasNull();
        dap = _rs.getLong("DAP");
        dapNull = _rs.wasNull();
        numIntervals = _rs.getDouble("NUM_INTERVALS");
        numIntervalsNull = _rs.wasNull();
        maximumValue = _rs.getDouble("MAXIMUM_VALUE");
        maximumValueNull = _rs.wasNull();
        minimumValue = _rs.getDouble("MINIMUM_VALUE");
        minimumValueNull = _rs.wasNull();
        reservMeasure = _rs.getString("RESERV_MEASURE");
        reservMeasureNull = _rs.wasNull();
        technicalChar = _rs.getString("TECHNICAL_CHAR");
        technicalCharNull = _rs.wasNull();
        idNode = _rs.getLong("ID_NODE");
        idNodeNull = _rs.wasNull();
        maxValore = _rs.getDouble("MAX_VALORE");
        maxValoreNull = _rs.wasNull();
        minValore = _rs.getDouble("MIN_VALORE");
        minValoreNull = _rs.wasNull();
        nDecimal = _rs.getString("N_DECIMAL");
        nDecimalNull = _rs.wasNull();
        // Clears all modified flags, so a loaded object has nothing to update until a setter is
        // called.
        resetModifiedFlags();
    }

    /**
     * Runs SELECT * with the caller's WHERE and ORDER BY text inserted verbatim, and returns every
     * matching row as a loaded object. Each object has cleared modified flags, so it is ready for
     * update or delete. No match gives an empty Vector.
     */
    public static Vector search(final Connection _connection, final String _where, final String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_TEMPLATE_ITEM_COLUMN ";

        // A null or blank filter selects every row. Otherwise the text must be a valid SQL
        // condition for this table, written without the WHERE keyword.
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        // A null or blank sort leaves the order to the database. The text is placed after ORDER BY
        // as given.
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        final Vector myCensapTemplateItemColumnes = new Vector();

        // Loads each row into a new instance. The whole result is held in memory before return.
        while (ls_rs.next()) {
            final CensapTemplateItemColumn myCensapTemplateItemColumn = new CensapTemplateItemColumn();

            myCensapTemplateItemColumn.loadResultSet(ls_rs);
            myCensapTemplateItemColumnes.addElement(myCensapTemplateItemColumn);
        }

        // Closes the result set and then the statement, but only when no exception occurred along
        // the way.
        ls_rs.close();
        myStatement.close();

        return myCensapTemplateItemColumnes;
    }

    /**
     * Builds the same query as search but returns rows one at a time. The Statement stays open,
     * and the caller must close the returned iterator to release it.
     */
    public static ISQLIterator searchIterator(final Connection _connection, final String _where, final String _sort) throws SQLException {
        String query = "SELECT * FROM CENSAP_TEMPLATE_ITEM_COLUMN ";

        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);

        // The iterator reads the first row at construction, so an empty result gives hasNext false
        // straight away.
        final ISQLIterator itCensapTemplateItemColumnes = new SQLIterator(ls_rs);

        return itCensapTemplateItemColumnes;
    }

    /**
     * Counts the rows matched by _where, with no filter when it is null or blank. COUNT(*) always
     * returns one row, even for an empty match, so reading it without a check is sound.
     */
    public static long countByCriteria(final Connection _connection, final String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_TEMPLATE_ITEM_COLUMN ";

        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();

        final long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Computes SUM on the named column, which is inserted into the SQL as given. An aggregate
     * without GROUP BY always returns exactly one row.
     */
    private static double sumByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_TEMPLATE_ITEM_COLUMN ";

        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();

        // JDBC getDouble returns 0 for SQL NULL, which is what SUM yields when no row matches, so
        // callers see 0 in that case.
        final double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Applies the named aggregate to the named column. Both strings are inserted into the SQL as
     * given. The result is null when there is no row or when the aggregate is SQL NULL.
     */
    private static Object functionByCriteria(final Connection _connection, final String _where, final String _columnName, final String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_TEMPLATE_ITEM_COLUMN ";

        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            // Numeric results come back as Double and timestamps as java.sql.Date. Any other type
            // is returned exactly as the driver produced it.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Returns the largest value of the named column among the matched rows. The result type
     * depends on the column, as converted by functionByCriteria.
     */
    public static Object maxByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the smallest value of the named column among the matched rows, or null when nothing
     * matches.
     */
    public static Object minByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the CENSAP_SEQ_TEMPLATE_ITEM_COL sequence from the default
     * generator, passing this class name, and sets it through the setter so insert includes
     * ID_ITEM_COLUMN.
     */
    public void newId(final Connection _connection) throws SQLException {
        setIdItemColumn(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_TEMPLATE_ITEM_COL", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool for the sequence call. It always returns the
     * connection in finally, even when the call throws.
     */
    public void newId() throws SQLException {
        final Pool refPool = Pool.getInstance ();
        Connection conn = null;
        try {
        	conn = refPool.getConnection();
            newId(conn);
        } finally {
        	if(conn!=null) {
				refPool.freeConnection(conn);
        	}
        }
    }

    /**
     * Iterator over the rows of a query, producing one loaded instance for each row. It reads one
     * row ahead so hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator {

        /**
         * Open cursor owned by this iterator. close releases it together with its Statement.
         */
        ResultSet rs;
        /**
         * True while the cursor is positioned on an unread row. It is set by each call to next on
         * the ResultSet.
         */
        boolean ne;

        /**
         * Moves to the first row at once, so the flag is valid before the first hasNext.
         */
        public SQLIterator(final ResultSet _rs) throws SQLException {
            this.rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row and only then advances the cursor. When the rows are used up it
         * throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                final CensapTemplateItemColumn myCensapTemplateItemColumn = new CensapTemplateItemColumn();
                myCensapTemplateItemColumn.loadResultSet(rs);
                ne = rs.next();
                return myCensapTemplateItemColumn;
            }
            throw new NoSuchElementException();
        }

        /**
         * Takes the Statement from the ResultSet before closing it, so both are released. This is
         * the only cleanup for searchIterator's statement.
         */
        public void close() throws SQLException {
            final Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
