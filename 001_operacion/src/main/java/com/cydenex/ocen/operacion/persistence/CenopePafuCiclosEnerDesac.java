/*
 * Maps rows of the table CENOPE_PAFU_CICLOS_ENER_DESAC to Java objects and back through plain
 * JDBC. Each instance holds one row, and each column is kept as a value plus a null flag and a
 * modified flag. The setters raise those flags, and insert and update read them to build SQL that
 * names only the changed columns. loadResultSet fills an instance from a query row and clears the
 * modified flags. The static methods run queries against the table: read, search, count, sum, max
 * and min. An OPTIMIST_LOCK counter guards update and delete against rows that other code has
 * changed since they were read.
 */
package com.cydenex.ocen.operacion.persistence;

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
 * A new instance starts with every null flag true and every modified flag false. Setters,
 * loadResultSet, insert, update and delete then move those flags, and the flags decide which
 * columns each write names and how each parameter is bound.
 */
public class CenopePafuCiclosEnerDesac {

    /**
     * Lists all fourteen columns in a fixed order, with OPTIMIST_LOCK last. insertAll binds its
     * parameters in exactly this order, so a column added here must be bound at the same position
     * there.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CICLOS_ENER_DESAC(ID_PAFU_ENER_DESAC," +
            "UPDATE_USER,UPDATE_DATE,CREATE_DATE,UPDATE_PROGRAM,ID_PAFU_CICLOS,HORA,POT_PC,ENE_PC,CON_PC,POT_MT," +
            "ENE_MT,CON_MT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * The row is deleted only when both the key and the stored lock counter match. A concurrent
     * update that bumped the counter makes this statement affect zero rows.
     */
    private static final String SQL_DELETE =
            "DELETE FROM CENOPE_PAFU_CICLOS_ENER_DESAC WHERE ID_PAFU_ENER_DESAC=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_CICLOS_ENER_DESAC WHERE ID_PAFU_ENER_DESAC" +
            "=?";

    /**
     * Each column follows the same three-field pattern: the value, a Null flag that starts true,
     * and a Modified flag that starts false. For numeric columns a null is stored as 0 in the
     * value field, so only the Null flag tells a real 0 apart from NULL.
     */
    private long idPafuEnerDesac;
    private boolean idPafuEnerDesacNull = true;
    private boolean idPafuEnerDesacModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private long idPafuCiclos;
    private boolean idPafuCiclosNull = true;
    private boolean idPafuCiclosModified = false;
    private long hora;
    private boolean horaNull = true;
    private boolean horaModified = false;
    private String potPc;
    private boolean potPcNull = true;
    private boolean potPcModified = false;
    private String enePc;
    private boolean enePcNull = true;
    private boolean enePcModified = false;
    private String conPc;
    private boolean conPcNull = true;
    private boolean conPcModified = false;
    private String potMt;
    private boolean potMtNull = true;
    private boolean potMtModified = false;
    private String eneMt;
    private boolean eneMtNull = true;
    private boolean eneMtModified = false;
    private String conMt;
    private boolean conMtNull = true;
    private boolean conMtModified = false;

    public long getIdPafuEnerDesac() {
        return idPafuEnerDesac;
    }

    /**
     * Any long, 0 included, marks the column as non-null and modified. The same holds for the
     * other long setters.
     */
    public void setIdPafuEnerDesac(long _idPafuEnerDesac) {
        idPafuEnerDesac = _idPafuEnerDesac;
        idPafuEnerDesacModified = true;
        idPafuEnerDesacNull = false;
    }

    /**
     * Stores 0, so getIdPafuEnerDesac returns 0 both here and for a real zero key;
     * isNullIdPafuEnerDesac is the only way to tell the two apart.
     */
    public void setNullIdPafuEnerDesac() {
        idPafuEnerDesac = 0;
        idPafuEnerDesacModified = true;
        idPafuEnerDesacNull = true;
    }

    /**
     * Sums the column over the rows that match the raw WHERE text. As with every sum method here,
     * an empty match yields SQL NULL, which getDouble reads as 0.0, so no matching rows and a true
     * total of zero look the same.
     */
    public static double sumIdPafuEnerDesac(Connection _connection, String _where) throws SQLException {
        return CenopePafuCiclosEnerDesac.sumByCriteria(_connection, _where, "ID_PAFU_ENER_DESAC");
    }

    public boolean isNullIdPafuEnerDesac() {
        return idPafuEnerDesacNull;
    }

    /**
     * Returns "" both for a Java null and for the four-letter text "null", so callers cannot tell
     * these from an empty string. isNullUpdateUser is the reliable test for a database NULL. The
     * other String getters follow the same rule.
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

    /**
     * The null flag is derived from the argument, so setUpdateUser(null) leaves the object in the
     * same state as setNullUpdateUser.
     */
    public void setUpdateUser(String _updateUser) {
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

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Callers rarely need this directly. insert, insertAll and update all set the counter
     * themselves after writing, and optimistLockModified is never read when SQL is built.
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

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return CenopePafuCiclosEnerDesac.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Returns the stored Date object itself. Changing it through setTime alters this entity's
     * value without raising updateDateModified, so update would not send the change.
     */
    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
     * the null flag is taken from that result rather than from the argument.
     */
    public void setUpdateDate(Date _updateDate) {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
     * Stores the Date exactly as given. copy uses this variant so the duplicate keeps the stored
     * value unchanged instead of passing it through the helper again.
     */
    public void setUpdateDateExtended(Date _updateDate) {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    public void setNullUpdateDate() {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Works the same way as setUpdateDate: the value is passed through
     * SQLLanguageHelper.simpleDateWithoutTime, and the null flag comes from the result.
     */
    public void setCreateDate(Date _createDate) {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    public void setCreateDateExtended(Date _createDate) {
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

    public String getUpdateProgram() {
        if (updateProgram == null) {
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
     * Returns 0 while the column is null; check isNullIdPafuCiclos to tell that apart from a
     * stored 0.
     */
    public long getIdPafuCiclos() {
        return idPafuCiclos;
    }

    public void setIdPafuCiclos(long _idPafuCiclos) {
        idPafuCiclos = _idPafuCiclos;
        idPafuCiclosModified = true;
        idPafuCiclosNull = false;
    }

    public void setNullIdPafuCiclos() {
        idPafuCiclos = 0;
        idPafuCiclosModified = true;
        idPafuCiclosNull = true;
    }

    public static double sumIdPafuCiclos(Connection _connection, String _where) throws SQLException {
        return CenopePafuCiclosEnerDesac.sumByCriteria(_connection, _where, "ID_PAFU_CICLOS");
    }

    public boolean isNullIdPafuCiclos() {
        return idPafuCiclosNull;
    }

    public long getHora() {
        return hora;
    }

    public void setHora(long _hora) {
        hora = _hora;
        horaModified = true;
        horaNull = false;
    }

    public void setNullHora() {
        hora = 0;
        horaModified = true;
        horaNull = true;
    }

    /**
     * Example: if rows with HORA 3, 5 and NULL match _where, SQL SUM skips the NULL and this
     * returns 8.0.
     */
    public static double sumHora(Connection _connection, String _where) throws SQLException {
        return CenopePafuCiclosEnerDesac.sumByCriteria(_connection, _where, "HORA");
    }

    public boolean isNullHora() {
        return horaNull;
    }

    /**
     * String columns are read through getters that turn null and "null" into "". copy reads
     * through these getters, so a field holding the text "null" becomes "" in the duplicate, which
     * is not null.
     */
    public String getPotPc() {
        if (potPc == null) {
            return "";
        }
        if (potPc.equals("null")) {
            return "";
        }
        return potPc;
    }

    public void setPotPc(String _potPc) {
        potPc = _potPc;
        potPcModified = true;
        potPcNull = (potPc == null);
    }

    public void setNullPotPc() {
        potPc = null;
        potPcModified = true;
        potPcNull = true;
    }

    public boolean isNullPotPc() {
        return potPcNull;
    }

    public String getEnePc() {
        if (enePc == null) {
            return "";
        }
        if (enePc.equals("null")) {
            return "";
        }
        return enePc;
    }

    public void setEnePc(String _enePc) {
        enePc = _enePc;
        enePcModified = true;
        enePcNull = (enePc == null);
    }

    public void setNullEnePc() {
        enePc = null;
        enePcModified = true;
        enePcNull = true;
    }

    public boolean isNullEnePc() {
        return enePcNull;
    }

    public String getConPc() {
        if (conPc == null) {
            return "";
        }
        if (conPc.equals("null")) {
            return "";
        }
        return conPc;
    }

    public void setConPc(String _conPc) {
        conPc = _conPc;
        conPcModified = true;
        conPcNull = (conPc == null);
    }

    public void setNullConPc() {
        conPc = null;
        conPcModified = true;
        conPcNull = true;
    }

    public boolean isNullConPc() {
        return conPcNull;
    }

    public String getPotMt() {
        if (potMt == null) {
            return "";
        }
        if (potMt.equals("null")) {
            return "";
        }
        return potMt;
    }

    public void setPotMt(String _potMt) {
        potMt = _potMt;
        potMtModified = true;
        potMtNull = (potMt == null);
    }

    public void setNullPotMt() {
        potMt = null;
        potMtModified = true;
        potMtNull = true;
    }

    public boolean isNullPotMt() {
        return potMtNull;
    }

    public String getEneMt() {
        if (eneMt == null) {
            return "";
        }
        if (eneMt.equals("null")) {
            return "";
        }
        return eneMt;
    }

    public void setEneMt(String _eneMt) {
        eneMt = _eneMt;
        eneMtModified = true;
        eneMtNull = (eneMt == null);
    }

    public void setNullEneMt() {
        eneMt = null;
        eneMtModified = true;
        eneMtNull = true;
    }

    public boolean isNullEneMt() {
        return eneMtNull;
    }

    public String getConMt() {
        if (conMt == null) {
            return "";
        }
        if (conMt.equals("null")) {
            return "";
        }
        return conMt;
    }

    public void setConMt(String _conMt) {
        conMt = _conMt;
        conMtModified = true;
        conMtNull = (conMt == null);
    }

    public void setNullConMt() {
        conMt = null;
        conMtModified = true;
        conMtNull = true;
    }

    public boolean isNullConMt() {
        return conMtNull;
    }

    /**
     * Builds the duplicate through its public setters, so every modified flag in the duplicate
     * ends up true even when this object had none set. Calling insert on the duplicate therefore
     * names all thirteen data columns plus OPTIMIST_LOCK. String values come from the getters, so
     * a stored null string stays null only because the Null flag branch is taken first.
     */
    public com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac copy() {

        com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac newObj = new com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac();
        if (idPafuEnerDesacNull) {
            newObj.setNullIdPafuEnerDesac();
        } else {
            newObj.setIdPafuEnerDesac(getIdPafuEnerDesac());
        }
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            // The Extended setter is used so the stored Date is copied as it stands.
            newObj.setUpdateDateExtended(getUpdateDate());
        }
        if (createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(getCreateDate());
        }
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if (idPafuCiclosNull) {
            newObj.setNullIdPafuCiclos();
        } else {
            newObj.setIdPafuCiclos(getIdPafuCiclos());
        }
        if (horaNull) {
            newObj.setNullHora();
        } else {
            newObj.setHora(getHora());
        }
        if (potPcNull) {
            newObj.setNullPotPc();
        } else {
            newObj.setPotPc(getPotPc());
        }
        if (enePcNull) {
            newObj.setNullEnePc();
        } else {
            newObj.setEnePc(getEnePc());
        }
        if (conPcNull) {
            newObj.setNullConPc();
        } else {
            newObj.setConPc(getConPc());
        }
        if (potMtNull) {
            newObj.setNullPotMt();
        } else {
            newObj.setPotMt(getPotMt());
        }
        if (eneMtNull) {
            newObj.setNullEneMt();
        } else {
            newObj.setEneMt(getEneMt());
        }
        if (conMtNull) {
            newObj.setNullConMt();
        } else {
            newObj.setConMt(getConMt());
        }
        return newObj;
    }

    /**
     * Marks the object as matching the database. It runs after a successful insert, insertAll or
     * update, and at the end of loadResultSet. After it, update sends no column unless a setter is
     * called again.
     */
    protected void resetModifiedFlags() {

        idPafuEnerDesacModified = false;
        updateUserModified = false;
        optimistLockModified = false;
        updateDateModified = false;
        createDateModified = false;
        updateProgramModified = false;
        idPafuCiclosModified = false;
        horaModified = false;
        potPcModified = false;
        enePcModified = false;
        conPcModified = false;
        potMtModified = false;
        eneMtModified = false;
        conMtModified = false;
    }

    /**
     * Called after delete, so that an insert on the same object afterwards names every column
     * rather than only those changed since the last read.
     */
    protected void setModifiedFlags() {

        idPafuEnerDesacModified = true;
        updateUserModified = true;
        optimistLockModified = true;
        updateDateModified = true;
        createDateModified = true;
        updateProgramModified = true;
        idPafuCiclosModified = true;
        horaModified = true;
        potPcModified = true;
        enePcModified = true;
        conPcModified = true;
        potMtModified = true;
        eneMtModified = true;
        conMtModified = true;
    }

    /**
     * Builds an INSERT that names only the columns whose modified flag is set, followed always by
     * OPTIMIST_LOCK. Example: on a fresh object after setIdPafuEnerDesac(10) and setHora(4), the
     * statement lists "ID_PAFU_ENER_DESAC","HORA","OPTIMIST_LOCK" with values (?,?,?), bound as
     * 10, 4, 1. Columns left out get whatever the table supplies. It returns true on success, and
     * any database error surfaces as SQLException.
     */
    public boolean insert(Connection _connection)
            throws SQLException {

        // The numbers passed to the StringBuffer constructors are only starting capacities; the
        // buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(174);
        StringBuffer strValues = new StringBuffer(42);
        // Holds a space before the first column and a comma after it, so the list never starts
        // with a comma. Two columns give ` "A","B"`.
        char cFirstTime = ' ';
        if (idPafuEnerDesacModified) {
            strColumns.append(cFirstTime);
            // Column names are written as double-quoted identifiers in the column list.
            strColumns.append('"');
            strColumns.append("ID_PAFU_ENER_DESAC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idPafuCiclosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_CICLOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (horaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("HORA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potPcModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_PC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (enePcModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENE_PC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (conPcModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CON_PC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (potMtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("POT_MT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (eneMtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENE_MT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (conMtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CON_MT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally. Because of this the column list is never
        // empty, even when no setter was called.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The value 53 is a capacity hint covering the fixed text around the column and value
        // lists.
        StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENOPE_PAFU_CICLOS_ENER_DESAC(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // The parameters must be bound in the same order the columns were appended above. Each
        // binding block below repeats the same flag tests so the indexes line up.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idPafuEnerDesacModified) {
                if (idPafuEnerDesacNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPafuEnerDesac);
                }
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }
            if (updateDateModified) {
                if (updateDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // A non-null date is bound as a Timestamp built from its millisecond value, so
                    // any time part the stored Date holds reaches the database.
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                }
                iIndex++;
            }
            if (createDateModified) {
                if (createDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                }
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            if (idPafuCiclosModified) {
                if (idPafuCiclosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPafuCiclos);
                }
                iIndex++;
            }
            if (horaModified) {
                if (horaNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, hora);
                }
                iIndex++;
            }
            if (potPcModified) {
                if (potPcNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, potPc);
                }
                iIndex++;
            }
            if (enePcModified) {
                if (enePcNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, enePc);
                }
                iIndex++;
            }
            if (conPcModified) {
                if (conPcNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, conPc);
                }
                iIndex++;
            }
            if (potMtModified) {
                if (potMtNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, potMt);
                }
                iIndex++;
            }
            if (eneMtModified) {
                if (eneMtNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, eneMt);
                }
                iIndex++;
            }
            if (conMtModified) {
                if (conMtNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, conMt);
                }
                iIndex++;
            }
            // A new row always starts with lock 1, whatever optimistLock held before. The object
            // is set to 1 before the statement runs, so if executeUpdate throws, the object
            // already holds 1 while its modified flags are left unchanged.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // This step runs only when no exception escaped. After a failure the flags stay set, so a
        // retry sends the same columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column through SQL_INSERT_ALL, whatever the modified flags say. Any field never
     * set goes in as SQL NULL because its Null flag starts true. Like insert, it always writes
     * lock 1.
     */
    public boolean insertAll(Connection _connection)
            throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // The bind order here must follow the column order in SQL_INSERT_ALL.
            if (idPafuEnerDesacNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPafuEnerDesac);
            }
            iIndex++;
            if (updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;
            if (updateDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            }
            iIndex++;
            if (createDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            }
            iIndex++;
            if (updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if (idPafuCiclosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPafuCiclos);
            }
            iIndex++;
            if (horaNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, hora);
            }
            iIndex++;
            if (potPcNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, potPc);
            }
            iIndex++;
            if (enePcNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, enePc);
            }
            iIndex++;
            if (conPcNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, conPc);
            }
            iIndex++;
            if (potMtNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, potMt);
            }
            iIndex++;
            if (eneMtNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, eneMt);
            }
            iIndex++;
            if (conMtNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, conMt);
            }
            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Sends only the modified columns, keyed by the current idPafuEnerDesac and guarded by the
     * current optimistLock. Example: with optimistLock 5 and only updateUser changed, it runs
     * `UPDATE ... SET  UPDATE_USER=?,OPTIMIST_LOCK=? WHERE ID_PAFU_ENER_DESAC=? AND
     * OPTIMIST_LOCK=?` bound as user, 6, id, 5. After that the object holds lock 6 and has no
     * modified flags.
     */
    public boolean update(Connection _connection)
            throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(202);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Starts at 1 but is always recomputed from optimistLock before it is bound.
        long lNextOptimistLock = 1;
        if (idPafuEnerDesacModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_ENER_DESAC");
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
        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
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
        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPafuCiclosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_CICLOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (horaModified) {
            strSet.append(cFirstTime);
            strSet.append("HORA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potPcModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_PC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (enePcModified) {
            strSet.append(cFirstTime);
            strSet.append("ENE_PC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (conPcModified) {
            strSet.append(cFirstTime);
            strSet.append("CON_PC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (potMtModified) {
            strSet.append(cFirstTime);
            strSet.append("POT_MT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (eneMtModified) {
            strSet.append(cFirstTime);
            strSet.append("ENE_MT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (conMtModified) {
            strSet.append(cFirstTime);
            strSet.append("CON_MT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always part of the SET list. It does not count toward
        // hasColumnToUpdate, because optimistLockModified is never checked here.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // When no data column is modified, nothing is executed and the method still returns true.
        // This also happens when only setOptimistLock was called.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(88 + strSet.length());

            strSentence.append("UPDATE CENOPE_PAFU_CICLOS_ENER_DESAC SET ");
            strSentence.append(strSet);
            // The key in the WHERE clause comes from the same idPafuEnerDesac field as the SET
            // value. If the key was changed through its setter, the row is matched by the new key.
            strSentence.append(" WHERE ID_PAFU_ENER_DESAC=?");
            strSentence.append(" AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idPafuEnerDesacModified) {
                    if (idPafuEnerDesacNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPafuEnerDesac);
                    }
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }
                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    }
                    iIndex++;
                }
                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    }
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }
                if (idPafuCiclosModified) {
                    if (idPafuCiclosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPafuCiclos);
                    }
                    iIndex++;
                }
                if (horaModified) {
                    if (horaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, hora);
                    }
                    iIndex++;
                }
                if (potPcModified) {
                    if (potPcNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, potPc);
                    }
                    iIndex++;
                }
                if (enePcModified) {
                    if (enePcNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, enePc);
                    }
                    iIndex++;
                }
                if (conPcModified) {
                    if (conPcNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, conPc);
                    }
                    iIndex++;
                }
                if (potMtModified) {
                    if (potMtNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, potMt);
                    }
                    iIndex++;
                }
                if (eneMtModified) {
                    if (eneMtNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, eneMt);
                    }
                    iIndex++;
                }
                if (conMtModified) {
                    if (conMtNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, conMt);
                    }
                    iIndex++;
                }
                // the optimistic lock counter cycles through 1..99
                if (optimistLock < 99) {
                    // Example: a stored lock of 98 becomes 99; a stored lock of 99, or any larger
                    // value, becomes 1.
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                // After the SET parameters come, in order, the new lock value, the key and the old
                // lock value, matching the placeholders in the SET and WHERE clauses.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idPafuEnerDesac);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key, or its lock no longer equals the value this
                // object holds, most likely because another writer updated it. The exception is
                // thrown before setOptimistLock below, so the object keeps its old lock and its
                // flags.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_ENER_DESAC");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The counter and the flags are updated only after a successful execution, so the
            // object stays in step with the row for the next update or delete.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes by key and current lock. It throws GcgcCorruptedRegisterException when nothing
     * matched, which happens if the row is gone or the lock is stale. Field values are kept, and
     * all modified flags are raised afterwards.
     */
    public boolean delete(Connection _connection)
            throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idPafuEnerDesac);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            // The same zero-row rule as in update applies here, and the message text is shared
            // with update.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_ENER_DESAC");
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
     * Returns a filled instance for the given key, or null when no row matches. Only the first row
     * is loaded. The statement is closed on the normal path.
     */
    public static com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac read(Connection _connection, long _idPafuEnerDesac)
            throws SQLException {
        com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac refCenopePafuCiclosEnerDesac = new com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPafuEnerDesac);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePafuCiclosEnerDesac.loadResultSet(rs);
        } else {
            refCenopePafuCiclosEnerDesac = null;
        }
        ps.close();
        return refCenopePafuCiclosEnerDesac;
    }

    /**
     * Copies every column of the result set's current row into this object by column name. The
     * caller must already have positioned the result set with next(). Each Null flag comes from
     * wasNull right after the matching get call.
     */
    public void loadResultSet(ResultSet _rs)
            throws SQLException {
        idPafuEnerDesac = _rs.getLong("ID_PAFU_ENER_DESAC");
        idPafuEnerDesacNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        // getDate is called twice for each date column. wasNull on the next line reflects the
        // second call, which for a NULL column returns null and sets wasNull to true.
        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE") != null) {
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            createDate = null;
        }
        createDateNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        idPafuCiclos = _rs.getLong("ID_PAFU_CICLOS");
        idPafuCiclosNull = _rs.wasNull();
        hora = _rs.getLong("HORA");
        horaNull = _rs.wasNull();
        potPc = _rs.getString("POT_PC");
        potPcNull = _rs.wasNull();
        enePc = _rs.getString("ENE_PC");
        enePcNull = _rs.wasNull();
        conPc = _rs.getString("CON_PC");
        conPcNull = _rs.wasNull();
        potMt = _rs.getString("POT_MT");
        potMtNull = _rs.wasNull();
        eneMt = _rs.getString("ENE_MT");
        eneMtNull = _rs.wasNull();
        conMt = _rs.getString("CON_MT");
        conMtNull = _rs.wasNull();
        // A freshly loaded object counts as unchanged, so a following update sends only the
        // columns altered after this point.
        resetModifiedFlags();
    }

    /**
     * Loads every matching row into a Vector of instances. _where and _sort are placed into the
     * SQL text as given, so they must be complete SQL fragments that use this table's column
     * names. A null, empty or blank argument leaves out its clause.
     */
    public static Vector search(Connection _connection, String _where, String _sort)
            throws SQLException {

        String query = "SELECT * FROM CENOPE_PAFU_CICLOS_ENER_DESAC ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePafuCiclosEnerDesaces = new Vector();
        // Each row gets its own new instance, filled through loadResultSet, so none of them
        // carries modified flags.
        while (ls_rs.next()) {
            com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac myCenopePafuCiclosEnerDesac = new com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac();
            myCenopePafuCiclosEnerDesac.loadResultSet(ls_rs);
            myCenopePafuCiclosEnerDesaces.addElement(myCenopePafuCiclosEnerDesac);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePafuCiclosEnerDesaces;
    }

    /**
     * Builds the same query as search but returns a lazy iterator instead of a list. The statement
     * and result set stay open until the iterator's close is called, so the caller must call it.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
            throws SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_CICLOS_ENER_DESAC ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePafuCiclosEnerDesaces = new CenopePafuCiclosEnerDesac.SQLIterator(ls_rs);
        return itCenopePafuCiclosEnerDesaces;
    }

    /**
     * COUNT(*) always returns exactly one row, so the single next() call is enough, and no
     * matching rows yields 0.
     */
    public static long countByCriteria(Connection _connection, String _where)
            throws SQLException {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CICLOS_ENER_DESAC ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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

    /**
     * The column name and the WHERE text are placed into the SQL as given. The single-row result
     * is read with getDouble, which turns a NULL sum into 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {

        String query =
                "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CICLOS_ENER_DESAC ";
        if ((_where != null) && (_where.trim().length() > 0)) {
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

    /**
     * Runs an aggregate function, such as MAX or MIN, over the named column. The result is
     * normalised: BigDecimal becomes Double and Timestamp becomes java.sql.Date, and any other
     * type is returned as the driver gave it. It returns null when the query yields no row, or
     * when the aggregate is NULL, for example over no matching rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
            throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") " + "AS CALCULATION FROM " +
                "CENOPE_PAFU_CICLOS_ENER_DESAC ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Example: if MAX over HORA comes back as BigDecimal 23, the caller receives Double
            // 23.0; a TIMESTAMP column's maximum arrives as a java.sql.Date with the same
            // millisecond value.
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
     * Returns Object; depending on the column type, cast it to Double, java.sql.Date or String,
     * and expect null when no row matches.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {
        return CenopePafuCiclosEnerDesac.functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
            throws SQLException {

        return CenopePafuCiclosEnerDesac.functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the sequence cenope_seq_pafu_cc_ener_desac from the default
     * generator on the given connection. It stores the value through setIdPafuEnerDesac, so the
     * key becomes non-null and modified and the next insert will include it.
     */
    public void newId(Connection _connection)
            throws SQLException {
        setIdPafuEnerDesac(
                SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
                        "cenope_seq_pafu_cc_ener_desac",
                        getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool only to fetch the id. The finally block returns
     * the connection even when the sequence call throws.
     */
    public void newId()
            throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Wraps an open ResultSet and reads one row ahead. hasNext answers from the stored flag
     * without touching the database, and next builds an instance from the current row before
     * advancing.
     */
    protected static class SQLIterator
            implements ISQLIterator {
        ResultSet rs;

        /**
         * True while the result set is positioned on a row that next() has not returned yet.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs)
                throws SQLException {
            rs = _rs;
            // The first row is fetched at construction, so an empty result gives hasNext() ==
            // false right away.
            ne = rs.next();
        }

        public boolean hasNext()
                throws SQLException {
            return ne;
        }

        public Object next()
                throws SQLException {
            if (hasNext()) {
                com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac myCenopePafuCiclosEnerDesac = new com.cydenex.ocen.operacion.persistence.CenopePafuCiclosEnerDesac();
                myCenopePafuCiclosEnerDesac.loadResultSet(rs);
                // The result set advances only after the current row has been copied into the new
                // instance, which keeps the look-ahead flag correct for the following hasNext
                // call.
                ne = rs.next();
                return myCenopePafuCiclosEnerDesac;
            }
            throw new NoSuchElementException();
        }

        /**
         * Closes the result set and the statement that produced it. The statement is fetched first
         * because it is still needed after the result set is closed.
         */
        public void close()
                throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
