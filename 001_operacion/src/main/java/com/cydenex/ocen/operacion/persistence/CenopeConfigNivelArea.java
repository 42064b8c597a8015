/*
 * Maps one row of table CENOPE_CONFIG_NIVEL_AREA to an object and provides the SQL to insert,
 * update, delete, read and query such rows over a JDBC connection. Each column is held as a value
 * plus a null flag and a modified flag; setters raise the modified flag, and insert and update
 * build their statements from only the modified columns. After a successful write, or after
 * loading from a ResultSet, the modified flags are cleared. OPTIMIST_LOCK acts as a version
 * counter: insert writes 1, and update and delete match the in-memory value in their WHERE clause,
 * throwing when no row is affected. The static query helpers and the nested SQLIterator build
 * objects row by row through loadResultSet.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;

public class CenopeConfigNivelArea
{
    /**
     * Binds all seven columns in this fixed order; insertAll binds its parameters in the same
     * order, so adding or reordering a column here needs the same change there.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CONFIG_NIVEL_AREA(ID_CONFIG_NIVEL_AREA,ID_SEC_ELEMENTOS,NOM_AREA,NIVEL,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the id and the lock match the database, so a row changed by someone
     * else since it was read is left alone.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CONFIG_NIVEL_AREA WHERE ID_CONFIG_NIVEL_AREA=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_CONFIG_NIVEL_AREA WHERE ID_CONFIG_NIVEL_AREA=?";
    private long idConfigNivelArea;
    /**
     * Null flags start true and modified flags start false, so a fresh object reads as all-NULL
     * and contributes no columns to insert or update until a setter runs.
     */
    private boolean idConfigNivelAreaNull = true;
    private boolean idConfigNivelAreaModified = false;
    private long idSecElementos;
    private boolean idSecElementosNull = true;
    private boolean idSecElementosModified = false;
    private String nomArea;
    private boolean nomAreaNull = true;
    private boolean nomAreaModified = false;
    private long nivel;
    private boolean nivelNull = true;
    private boolean nivelModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getIdConfigNivelArea()
    {
        return idConfigNivelArea;
    }

    /**
     * Every setter marks its column modified, so the value is sent on the next insert or update
     * even when it equals what is already stored.
     */
    public void setIdConfigNivelArea(long _idConfigNivelArea)
    {
        idConfigNivelArea = _idConfigNivelArea;
        idConfigNivelAreaModified = true;
        idConfigNivelAreaNull = false;
    }

    /**
     * Zeroes the value as well as raising the null flag, so the getter returns 0 and the write
     * methods bind SQL NULL.
     */
    public void setNullIdConfigNivelArea()
    {
        idConfigNivelArea = 0;
        idConfigNivelAreaModified = true;
        idConfigNivelAreaNull = true;
    }

    /**
     * Returns the SUM of this column over rows matching _where; see sumByCriteria for the
     * empty-match case.
     */
    public static double sumIdConfigNivelArea(Connection _connection, String _where) throws SQLException 
    {
        return sumByCriteria(_connection, _where, "ID_CONFIG_NIVEL_AREA");
    }

    public boolean isNullIdConfigNivelArea()
    {
        return idConfigNivelAreaNull;
    }

    public long getIdSecElementos()
    {
        return idSecElementos;
    }

    public void setIdSecElementos(long _idSecElementos)
    {
        idSecElementos = _idSecElementos;
        idSecElementosModified = true;
        idSecElementosNull = false;
    }

    public void setNullIdSecElementos()
    {
        idSecElementos = 0;
        idSecElementosModified = true;
        idSecElementosNull = true;
    }

    public static double sumIdSecElementos(Connection _connection, String _where) throws SQLException 
    {
        return sumByCriteria(_connection, _where, "ID_SEC_ELEMENTOS");
    }

    public boolean isNullIdSecElementos()
    {
        return idSecElementosNull;
    }

    /**
     * Returns an empty string both for a real null and for the literal text "null", so callers
     * cannot tell these apart from the getter; use isNullNomArea for the true null state.
     */
    public String getNomArea()
    {
        if (nomArea == null)
        {
            return "";
        }
        else if (nomArea.equals("null"))
        {
            return "";
        }
        else
        {
            return nomArea;
        }
    }

    /**
     * The null flag follows the argument, so passing null has the same effect as setNullNomArea.
     */
    public void setNomArea(String _nomArea)
    {
        nomArea = _nomArea;
        nomAreaModified = true;
        nomAreaNull = (nomArea == null);
    }

    public void setNullNomArea()
    {
        nomArea = null;
        nomAreaModified = true;
        nomAreaNull = true;
    }

    public boolean isNullNomArea()
    {
        return nomAreaNull;
    }

    public long getNivel()
    {
        return nivel;
    }

    public void setNivel(long _nivel)
    {
        nivel = _nivel;
        nivelModified = true;
        nivelNull = false;
    }

    public void setNullNivel()
    {
        nivel = 0;
        nivelModified = true;
        nivelNull = true;
    }

    public static double sumNivel(Connection _connection, String _where) throws SQLException 
    {
        return sumByCriteria(_connection, _where, "NIVEL");
    }

    public boolean isNullNivel()
    {
        return nivelNull;
    }

    /**
     * Same mapping as getNomArea: null and the text "null" both come back as "".
     */
    public String getCodUsuarioAct()
    {
        if (codUsuarioAct == null)
        {
            return "";
        }
        else if (codUsuarioAct.equals("null"))
        {
            return "";
        }
        else
        {
            return codUsuarioAct;
        }
    }

    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct()
    {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct()
    {
        return codUsuarioActNull;
    }

    public Date getFecHorAct()
    {
        return fecHorAct;
    }

    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
     * itself, and takes the null flag from that result; setFecHorActExtended stores the date
     * exactly as given.
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Used by copy so the copied date keeps whatever time part the source held.
     */
    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    public void setNullFecHorAct()
    {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }

    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * insert, insertAll and update overwrite this field themselves, so the value set here mainly
     * matters as the lock that update and delete compare with the database.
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
     * Goes through the public setters, so every column in the copy is marked modified and a
     * following insert writes all seven columns. String columns are copied through their getters,
     * so a stored text "null" becomes "" in the copy while its null flag stays false.
     */
    public CenopeConfigNivelArea copy()
    {
        CenopeConfigNivelArea newObj = new CenopeConfigNivelArea();

        if (idConfigNivelAreaNull)
        {
            newObj.setNullIdConfigNivelArea();
        }
        else
        {
            newObj.setIdConfigNivelArea(getIdConfigNivelArea());
        }

        if (idSecElementosNull)
        {
            newObj.setNullIdSecElementos();
        }
        else
        {
            newObj.setIdSecElementos(getIdSecElementos());
        }

        if (nomAreaNull)
        {
            newObj.setNullNomArea();
        }
        else
        {
            newObj.setNomArea(getNomArea());
        }

        if (nivelNull)
        {
            newObj.setNullNivel();
        }
        else
        {
            newObj.setNivel(getNivel());
        }

        if (codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }

        if (fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorActExtended(getFecHorAct());
        }

        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }

        return newObj;
    }

    /**
     * Called after each successful write and after loading a row, so the next update only sends
     * columns changed since then.
     */
    protected void resetModifiedFlags()
    {
        idConfigNivelAreaModified = false;
        idSecElementosModified = false;
        nomAreaModified = false;
        nivelModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
    }

    /**
     * Used after delete so that re-inserting the same object writes every column, not just the
     * ones changed since it was read.
     */
    protected void setModifiedFlags()
    {
        idConfigNivelAreaModified = true;
        idSecElementosModified = true;
        nomAreaModified = true;
        nivelModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
    }

    /**
     * Builds the column list and the placeholder list in one pass. cFirstTime is a space before
     * the first column and a comma afterwards. Example: with only nomArea and nivel modified, the
     * SQL is INSERT INTO CENOPE_CONFIG_NIVEL_AREA( "NOM_AREA","NIVEL","OPTIMIST_LOCK") VALUES (
     * ?,?,?).
     */
    public boolean insert(Connection _connection) throws SQLException 
    {
        StringBuffer strColumns = new StringBuffer(109);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';

        // Each block here must match, in order and condition, a binding block below, because
        // parameters are bound by position through iIndex.
        if(idConfigNivelAreaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_CONFIG_NIVEL_AREA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(idSecElementosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SEC_ELEMENTOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(nomAreaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NOM_AREA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(nivelModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("NIVEL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always appended, whatever its modified flag, so every insert writes a
        // lock and the statement always has at least one column.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_CONFIG_NIVEL_AREA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            // Binding order repeats the column order above, and iIndex advances only for modified
            // columns, keeping placeholders and values aligned.
            if(idConfigNivelAreaModified)
            {
                if (idConfigNivelAreaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idConfigNivelArea);
                }
                iIndex++;
            }
            if(idSecElementosModified)
            {
                if (idSecElementosNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idSecElementos);
                }
                iIndex++;
            }
            if(nomAreaModified)
            {
                if (nomAreaNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, nomArea);
                }
                iIndex++;
            }
            if(nivelModified)
            {
                if (nivelNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, nivel);
                }
                iIndex++;
            }
            if(codUsuarioActModified)
            {
                if (codUsuarioActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if(fecHorActModified)
            {
                if (fecHorActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    // The date is bound as a Timestamp built from its millisecond value, so any
                    // time part it holds is passed on, while a null value is bound with type DATE.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }

            // A new row always starts with lock 1. The object's lock is set to 1 before the
            // statement runs, so it stays 1 even if the insert fails.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        // Reached only when executeUpdate did not throw; on failure the modified flags stay set,
        // so the same columns would be sent again on a retry.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes all columns regardless of their modified flags, binding SQL NULL for any column whose
     * null flag is set; as in insert, the lock is forced to 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException 
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idConfigNivelAreaNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idConfigNivelArea);
            }
            iIndex++;
            if (idSecElementosNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idSecElementos);
            }
            iIndex++;
            if (nomAreaNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, nomArea);
            }
            iIndex++;
            if (nivelNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, nivel);
            }
            iIndex++;
            if (codUsuarioActNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
            if (fecHorActNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Sends only modified columns and the new lock value. The WHERE clause checks both the id and
     * the lock the object currently holds. If no column is modified, nothing is executed and the
     * method still returns true with the flags unchanged.
     */
    public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException 
    {
        StringBuffer strSet = new StringBuffer(123);
        char cFirstTime = ' ';
        // Counts only the six data columns; OPTIMIST_LOCK is always in the SET list, but on its
        // own it never triggers an update.
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if(idConfigNivelAreaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_CONFIG_NIVEL_AREA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(idSecElementosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SEC_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(nomAreaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NOM_AREA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(nivelModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NIVEL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // Appended after the loop, so the lock is always the last SET placeholder, bound just
        // before the two WHERE parameters.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate)
        {
            StringBuffer strSentence = new StringBuffer(85 + strSet.length());
            strSentence.append("UPDATE CENOPE_CONFIG_NIVEL_AREA SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONFIG_NIVEL_AREA=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binding follows the SET list order; the three parameters after these blocks are
                // the new lock, the id and the old lock.
                if(idConfigNivelAreaModified) 
                {
                    if (idConfigNivelAreaNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idConfigNivelArea);
                    }
                    iIndex++;
                }
                if(idSecElementosModified) 
                {
                    if (idSecElementosNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idSecElementos);
                    }
                    iIndex++;
                }
                if(nomAreaModified) 
                {
                    if (nomAreaNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, nomArea);
                    }
                    iIndex++;
                }
                if(nivelModified) 
                {
                    if (nivelNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, nivel);
                    }
                    iIndex++;
                }
                if(codUsuarioActModified) 
                {
                    if (codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if(fecHorActModified) 
                {
                    if (fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                // The lock cycles through 1 to 99. Example: 5 becomes 6, and 99 wraps to 1. Values
                // above 99 also reset to 1.
                if (optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
    
                // The WHERE uses the current idConfigNivelArea, so if the id itself was modified,
                // the SET moves the row to the new id while the WHERE looks for a row under that
                // same new id.
                psUpdate.setLong(iIndex, idConfigNivelArea);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means the id is missing or the lock no longer matches, so the row was
                // changed or removed since this object last synced. The exception is thrown before
                // the in-memory lock is advanced.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_NIVEL_AREA");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }

            // The new lock is copied to the object only after the database accepted it, so the
            // next update or delete matches the stored value.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes by id and current lock and throws when no row matches. On success all modified flags
     * are raised, so a later insert of this object writes every column.
     */
    public boolean delete(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException 
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idConfigNivelArea);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
            {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_NIVEL_AREA");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        setModifiedFlags();

        return true;
    }

    /**
     * Returns null when no row has the given id; otherwise returns a new object loaded from the
     * first row, with all modified flags cleared.
     */
    public static CenopeConfigNivelArea read(Connection _connection, long _idConfigNivelArea) throws SQLException 
    {
        CenopeConfigNivelArea refCenopeConfigNivelArea = new CenopeConfigNivelArea();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idConfigNivelArea);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next())
        {
            refCenopeConfigNivelArea.loadResultSet(rs);
        }
        else
        {
            refCenopeConfigNivelArea = null;
        }

        ps.close();

        return refCenopeConfigNivelArea;
    }

    /**
     * Reads every column by name and takes its null flag from wasNull right after that column's
     * read. Numeric getters give 0 for SQL NULL, so the flags are what tell null apart from zero.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        idConfigNivelArea = _rs.getLong("ID_CONFIG_NIVEL_AREA");
        idConfigNivelAreaNull = _rs.wasNull();
        idSecElementos = _rs.getLong("ID_SEC_ELEMENTOS");
        idSecElementosNull = _rs.wasNull();
        nomArea = _rs.getString("NOM_AREA");
        nomAreaNull = _rs.wasNull();
        nivel = _rs.getLong("NIVEL");
        nivelNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        // getDate is called twice when the value is present; wasNull below still reflects this
        // column, because FEC_HOR_ACT is the last column read before it.
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        // A freshly loaded object has nothing pending, so an immediate update does nothing.
        resetModifiedFlags();
    }

    /**
     * _where and _sort are appended verbatim as SQL text after WHERE and ORDER BY, and are skipped
     * when null or blank. Every matching row is loaded into the returned Vector before the result
     * set and statement are closed.
     */
    public static java.util.Vector search(Connection _connection, final String _where, final String _sort) throws SQLException 
    {
        String query = "SELECT * FROM CENOPE_CONFIG_NIVEL_AREA ";

        if((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        java.util.Vector<CenopeConfigNivelArea> myCenopeConfigNivelAreaes = new java.util.Vector<CenopeConfigNivelArea>();

        while(ls_rs.next())
        {
            CenopeConfigNivelArea myCenopeConfigNivelArea = new CenopeConfigNivelArea();

            myCenopeConfigNivelArea.loadResultSet(ls_rs);
            myCenopeConfigNivelAreaes.addElement(myCenopeConfigNivelArea);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopeConfigNivelAreaes;
    }

    /**
     * Unlike search, the statement and result set are left open and handed to the iterator; the
     * caller must call close on the iterator to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection, final String _where, final String _sort) throws SQLException 
    {
        String query = "SELECT * FROM CENOPE_CONFIG_NIVEL_AREA ";

        if((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }
        if((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeConfigNivelAreaes = new SQLIterator(ls_rs);

        return itCenopeConfigNivelAreaes;
    }

    /**
     * COUNT(*) always yields exactly one row, so the single next call is enough even when nothing
     * matches.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException 
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONFIG_NIVEL_AREA ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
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
     * _columnName is spliced directly into the SQL. SUM over no matching rows is SQL NULL, which
     * getDouble returns as 0, so an empty match gives 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CONFIG_NIVEL_AREA ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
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
     * Applies the named aggregate to one column. BigDecimal results become Double and Timestamp
     * results become java.sql.Date, so callers get consistent types. The result is null when there
     * is no row or the aggregate is SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException 
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CONFIG_NIVEL_AREA ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        Object obj_result = null;

        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof java.sql.Timestamp)
            {
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * For example maxByCriteria(conn, "NIVEL > 2", "NIVEL") runs SELECT MAX(NIVEL) AS CALCULATION
     * FROM CENOPE_CONFIG_NIVEL_AREA WHERE NIVEL > 2.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_CONFIG_NIVEL_AREA through Oracle's DUAL table
     * and stores it with the setter, so the id is marked modified for the next insert. If the
     * query returns no row, the id is left as it was.
     */
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;

        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_CONFIG_NIVEL_AREA.NEXTVAL FROM DUAL");
            if (rs.next())
            {
                setIdConfigNivelArea(rs.getLong(1));
            }
            rs.close();
        }
        finally
        {
            if (st != null)
            {
                st.close();
            }
        }
    }

    /**
     * Borrows a connection from the shared Pool only for the sequence read, and always returns it
     * in the finally block.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try
        {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally
        {
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Wraps an open ResultSet and reads one row ahead. ne holds whether a row is waiting, so
     * hasNext does not touch the database.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Advancing here positions the cursor on the first row, so the first next call reads
            // it directly.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row into a new object, then advances the cursor and records whether
         * another row follows. Calling it after the last row throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenopeConfigNivelArea myCenopeConfigNivelArea = new CenopeConfigNivelArea();

                myCenopeConfigNivelArea.loadResultSet(rs);
                ne = rs.next();

                return myCenopeConfigNivelArea;
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        /**
         * Gets the owning Statement before closing the ResultSet, then closes both; searchIterator
         * relies on this to release its statement.
         */
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
