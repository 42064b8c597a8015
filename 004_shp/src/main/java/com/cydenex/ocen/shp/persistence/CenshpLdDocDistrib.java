/*
 * Maps one row of table CENSHP_LD_DOC_DISTRIB to an object over JDBC. Each column is held as a
 * value plus a null flag and a modified flag, which the setters and loadResultSet keep in step.
 * insert and update build their SQL from the modified flags only, binding placeholders in the same
 * fixed column order they listed them, while insertAll writes every column. OPTIMIST_LOCK works as
 * a version counter: inserts write 1, update and delete match on the held value, and a zero-row
 * result raises GcgcCorruptedRegisterException. Static helpers read one row by id, search with
 * caller-written WHERE and ORDER BY text into a Vector or a lazy iterator, and compute COUNT, SUM,
 * MAX or MIN.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenshpLdDocDistrib
{
    /**
     * Fixed statement for insertAll with all eleven columns. The placeholder order here must match
     * the binding order in insertAll, which ends with OPTIMIST_LOCK at index 11.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_LD_DOC_DISTRIB("
                                                 + "ID_LD_DOC_DISTRIB,"
                                                 + "ID_PROCESO,"
                                                 + "F_LD,"
                                                 + "TIPO_DOC,"
                                                 + "FEC_HOR_ACT,"
                                                 + "COD_USUARIO_ACT,"
                                                 + "N_ORIGINAL,"
                                                 + "N_COPIAS,"
                                                 + "FEC_HOR_CREACION,"
                                                 + "PROGRAMA_ACT,"
                                                 + "OPTIMIST_LOCK"
                                                 + ") "
                                                 + "VALUES(?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Removes a row only if both its id and the version counter still match the values held in
     * memory. A zero-row result tells delete that the row is gone or was changed elsewhere.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENSHP_LD_DOC_DISTRIB WHERE ID_LD_DOC_DISTRIB=? AND OPTIMIST_LOCK=?";

    /**
     * Selects every column, so loadResultSet can find each name it asks for.
     */
    private static final String SQL_READ = "SELECT * FROM CENSHP_LD_DOC_DISTRIB WHERE ID_LD_DOC_DISTRIB=?";


    /**
     * Each column uses three fields: the value, a Null flag that starts true so a fresh object
     * counts as all-null, and a Modified flag that starts false. insert and update write a column
     * only when its Modified flag is set.
     */
    private long idLdDocDistrib;
    private boolean idLdDocDistribNull = true;
    private boolean idLdDocDistribModified = false;
    private long idProceso;
    private boolean idProcesoNull = true;
    private boolean idProcesoModified = false;
    private String fLd;
    private boolean fLdNull = true;
    private boolean fLdModified = false;
    private String tipoDoc;
    private boolean tipoDocNull = true;
    private boolean tipoDocModified = false;
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long nOriginal;
    private boolean nOriginalNull = true;
    private boolean nOriginalModified = false;
    private long nCopias;
    private boolean nCopiasNull = true;
    private boolean nCopiasModified = false;
    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;


    public long getIdLdDocDistrib()
    {
        return this.idLdDocDistrib;
    }


    public void setIdLdDocDistrib(long _idLdDocDistrib)
    {
        this.idLdDocDistrib = _idLdDocDistrib;
        this.idLdDocDistribModified = true;
        this.idLdDocDistribNull = false;
    }


    /**
     * A numeric column can't hold Java null, so the value is zeroed and the flag carries the null.
     * After this call getIdLdDocDistrib returns 0 and isNullIdLdDocDistrib returns true. The
     * column is still marked modified, so insert or update writes SQL NULL.
     */
    public void setNullIdLdDocDistrib()
    {
        this.idLdDocDistrib = (long) 0;
        this.idLdDocDistribModified = true;
        this.idLdDocDistribNull = true;
    }


    /**
     * Caller-written condition text without the WHERE keyword; sumByCriteria appends it to the
     * query as is. For example "ID_PROCESO = 5" sums ID_LD_DOC_DISTRIB over the rows of that
     * process.
     */
    public static double sumIdLdDocDistrib(Connection _connection, String _where)
                                    throws SQLException
    {
        return CenshpLdDocDistrib.sumByCriteria(_connection, _where, "ID_LD_DOC_DISTRIB");
    }


    public boolean isNullIdLdDocDistrib()
    {
        return this.idLdDocDistribNull;
    }


    public long getIdProceso()
    {
        return this.idProceso;
    }


    public void setIdProceso(long _idProceso)
    {
        this.idProceso = _idProceso;
        this.idProcesoModified = true;
        this.idProcesoNull = false;
    }


    public void setNullIdProceso()
    {
        this.idProceso = (long) 0;
        this.idProcesoModified = true;
        this.idProcesoNull = true;
    }


    public static double sumIdProceso(Connection _connection, String _where) throws SQLException
    {
        return CenshpLdDocDistrib.sumByCriteria(_connection, _where, "ID_PROCESO");
    }


    public boolean isNullIdProceso()
    {
        return this.idProcesoNull;
    }


    /**
     * Returns "" both for a Java null and for the literal text "null", so callers never get null
     * back. Use isNullFLd to tell an unset column from an empty one.
     */
    public String getFLd()
    {
        if (this.fLd == null)
        {
            return "";
        }

        if (this.fLd.equals("null"))
        {
            return "";
        }

        return this.fLd;
    }


    /**
     * The null flag follows the argument, so setFLd(null) behaves like setNullFLd, while an empty
     * string counts as a non-null value.
     */
    public void setFLd(String _fLd)
    {
        this.fLd = _fLd;
        this.fLdModified = true;
        this.fLdNull = (this.fLd == null);
    }


    public void setNullFLd()
    {
        this.fLd = null;
        this.fLdModified = true;
        this.fLdNull = true;
    }


    public boolean isNullFLd()
    {
        return this.fLdNull;
    }


    public String getTipoDoc()
    {
        if (this.tipoDoc == null)
        {
            return "";
        }

        if (this.tipoDoc.equals("null"))
        {
            return "";
        }

        return this.tipoDoc;
    }


    public void setTipoDoc(String _tipoDoc)
    {
        this.tipoDoc = _tipoDoc;
        this.tipoDocModified = true;
        this.tipoDocNull = (this.tipoDoc == null);
    }


    public void setNullTipoDoc()
    {
        this.tipoDoc = null;
        this.tipoDocModified = true;
        this.tipoDocNull = true;
    }


    public boolean isNullTipoDoc()
    {
        return this.tipoDocNull;
    }


    public java.sql.Date getFecHorAct()
    {
        return this.fecHorAct;
    }


    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }


    /**
     * Same body as setFecHorAct: the value is stored exactly as given.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct)
    {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }


    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }


    public boolean isNullFecHorAct()
    {
        return this.fecHorActNull;
    }


    public String getCodUsuarioAct()
    {
        if (this.codUsuarioAct == null)
        {
            return "";
        }

        if (this.codUsuarioAct.equals("null"))
        {
            return "";
        }

        return this.codUsuarioAct;
    }


    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }


    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }


    public boolean isNullCodUsuarioAct()
    {
        return this.codUsuarioActNull;
    }


    public long getOptimistLock()
    {
        return this.optimistLock;
    }


    /**
     * Marks OPTIMIST_LOCK modified. insert, insertAll and update still build and bind that column
     * by their own rules, not from this flag.
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }


    public void setNullOptimistLock()
    {
        this.optimistLock = (long) 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }


    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return CenshpLdDocDistrib.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }


    public boolean isNullOptimistLock()
    {
        return this.optimistLockNull;
    }


    public long getNOriginal()
    {
        return this.nOriginal;
    }


    public void setNOriginal(long _nOriginal)
    {
        this.nOriginal = _nOriginal;
        this.nOriginalModified = true;
        this.nOriginalNull = false;
    }


    public void setNullNOriginal()
    {
        this.nOriginal = (long) 0;
        this.nOriginalModified = true;
        this.nOriginalNull = true;
    }


    public static double sumNOriginal(Connection _connection, String _where) throws SQLException
    {
        return CenshpLdDocDistrib.sumByCriteria(_connection, _where, "N_ORIGINAL");
    }


    public boolean isNullNOriginal()
    {
        return this.nOriginalNull;
    }


    public long getNCopias()
    {
        return this.nCopias;
    }


    public void setNCopias(long _nCopias)
    {
        this.nCopias = _nCopias;
        this.nCopiasModified = true;
        this.nCopiasNull = false;
    }


    public void setNullNCopias()
    {
        this.nCopias = (long) 0;
        this.nCopiasModified = true;
        this.nCopiasNull = true;
    }


    public static double sumNCopias(Connection _connection, String _where) throws SQLException
    {
        return CenshpLdDocDistrib.sumByCriteria(_connection, _where, "N_COPIAS");
    }


    public boolean isNullNCopias()
    {
        return this.nCopiasNull;
    }


    public java.sql.Date getFecHorCreacion()
    {
        return this.fecHorCreacion;
    }


    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
     * itself, and the null flag is taken from that result. setFecHorCreacionExtended skips the
     * helper and keeps the argument unchanged.
     */
    public void setFecHorCreacion(java.sql.Date _fecHorCreacion)
    {
        this.fecHorCreacion =
            isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }


    public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion)
    {
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }


    public void setNullFecHorCreacion()
    {
        this.fecHorCreacion = null;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = true;
    }


    public boolean isNullFecHorCreacion()
    {
        return this.fecHorCreacionNull;
    }


    public String getProgramaAct()
    {
        if (this.programaAct == null)
        {
            return "";
        }

        if (this.programaAct.equals("null"))
        {
            return "";
        }

        return this.programaAct;
    }


    public void setProgramaAct(String _programaAct)
    {
        this.programaAct = _programaAct;
        this.programaActModified = true;
        this.programaActNull = (this.programaAct == null);
    }


    public void setNullProgramaAct()
    {
        this.programaAct = null;
        this.programaActModified = true;
        this.programaActNull = true;
    }


    public boolean isNullProgramaAct()
    {
        return this.programaActNull;
    }


    /**
     * Builds a new object through the public setters, so every column of the copy is marked
     * modified whether it was null or not. Inserting the copy therefore writes every column.
     * String columns pass through their getters, so a stored text "null" arrives in the copy as
     * "". The creation date goes through the Extended setter so the value is kept as it is rather
     * than run through the helper again.
     */
    public CenshpLdDocDistrib copy()
    {
        CenshpLdDocDistrib newObj = new CenshpLdDocDistrib();

        if (this.idLdDocDistribNull == true)
        {
            newObj.setNullIdLdDocDistrib();
        }
        else
        {
            newObj.setIdLdDocDistrib(this.getIdLdDocDistrib());
        }

        if (this.idProcesoNull == true)
        {
            newObj.setNullIdProceso();
        }
        else
        {
            newObj.setIdProceso(this.getIdProceso());
        }

        if (this.fLdNull == true)
        {
            newObj.setNullFLd();
        }
        else
        {
            newObj.setFLd(this.getFLd());
        }

        if (this.tipoDocNull == true)
        {
            newObj.setNullTipoDoc();
        }
        else
        {
            newObj.setTipoDoc(this.getTipoDoc());
        }

        if (this.fecHorActNull == true)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            newObj.setFecHorAct(this.getFecHorAct());
        }

        if (this.codUsuarioActNull == true)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }

        if (this.optimistLockNull == true)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.nOriginalNull == true)
        {
            newObj.setNullNOriginal();
        }
        else
        {
            newObj.setNOriginal(this.getNOriginal());
        }

        if (this.nCopiasNull == true)
        {
            newObj.setNullNCopias();
        }
        else
        {
            newObj.setNCopias(this.getNCopias());
        }

        if (this.fecHorCreacionNull == true)
        {
            newObj.setNullFecHorCreacion();
        }
        else
        {
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
        }

        if (this.programaActNull == true)
        {
            newObj.setNullProgramaAct();
        }
        else
        {
            newObj.setProgramaAct(this.getProgramaAct());
        }

        return newObj;
    }


    /**
     * Called after a successful insert, insertAll or update and after loadResultSet, so the object
     * counts as matching its row. Later SQL then writes only the columns changed after that point.
     */
    protected void resetModifiedFlags()
    {
        this.idLdDocDistribModified = false;
        this.idProcesoModified = false;
        this.fLdModified = false;
        this.tipoDocModified = false;
        this.fecHorActModified = false;
        this.codUsuarioActModified = false;
        this.optimistLockModified = false;
        this.nOriginalModified = false;
        this.nCopiasModified = false;
        this.fecHorCreacionModified = false;
        this.programaActModified = false;
    }


    /**
     * Used after delete so that every column is pending again; a later insert of the same object
     * writes all of them.
     */
    protected void setModifiedFlags()
    {
        this.idLdDocDistribModified = true;
        this.idProcesoModified = true;
        this.fLdModified = true;
        this.tipoDocModified = true;
        this.fecHorActModified = true;
        this.codUsuarioActModified = true;
        this.optimistLockModified = true;
        this.nOriginalModified = true;
        this.nCopiasModified = true;
        this.fecHorCreacionModified = true;
        this.programaActModified = true;
    }


    /**
     * Builds an INSERT with only the modified columns, so columns never set are left out of the
     * statement and the database gives them their default or NULL. The column list and the
     * placeholder list are grown in the same order, and the binding loop below must follow that
     * order exactly.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // These are only starting capacities; StringBuffer grows if the text gets longer.
        StringBuffer strColumns = new StringBuffer(157);
        StringBuffer strValues = new StringBuffer(33);
        final char colQuotationMark = '"';
        // Holds a space before the first item and a comma after it, so the lists come out as "
        // a,b" with no trailing comma.
        char cFirstTime = ' ';

        // Fills in the update timestamp with the current time unless the caller set it, null
        // included. FEC_HOR_ACT is therefore always part of the statement.
        if (!fecHorActModified)
        {
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }

        // Column names are wrapped in double quotes, which makes them quoted identifiers. They
        // have to match the stored upper-case names exactly.
        if (this.idLdDocDistribModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append(colQuotationMark);
            strColumns.append("ID_LD_DOC_DISTRIB");
            strColumns.append(colQuotationMark);
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idProcesoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append(colQuotationMark);
            strColumns.append("ID_PROCESO");
            strColumns.append(colQuotationMark);
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fLdModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append(colQuotationMark);
            strColumns.append("F_LD");
            strColumns.append(colQuotationMark);
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.tipoDocModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append(colQuotationMark);
            strColumns.append("TIPO_DOC");
            strColumns.append(colQuotationMark);
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append(colQuotationMark);
            strColumns.append("FEC_HOR_ACT");
            strColumns.append(colQuotationMark);
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append(colQuotationMark);
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append(colQuotationMark);
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.nOriginalModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append(colQuotationMark);
            strColumns.append("N_ORIGINAL");
            strColumns.append(colQuotationMark);
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.nCopiasModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append(colQuotationMark);
            strColumns.append("N_COPIAS");
            strColumns.append(colQuotationMark);
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorCreacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append(colQuotationMark);
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append(colQuotationMark);
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.programaActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append(colQuotationMark);
            strColumns.append("PROGRAMA_ACT");
            strColumns.append(colQuotationMark);
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always appended last, whatever its flag says. Example: if only the id
        // was set, the columns are ID_LD_DOC_DISTRIB, FEC_HOR_ACT and OPTIMIST_LOCK with values "
        // ?,?,?". The lock is then bound at index 3.
        strColumns.append(cFirstTime);
        strColumns.append(colQuotationMark);
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append(colQuotationMark);
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The extra 45 characters cover the fixed INSERT and VALUES text around the two lists.
        StringBuffer strSentence = new StringBuffer(45 + strColumns.length()
                                                                  + strValues.length());
        strSentence.append("INSERT INTO CENSHP_LD_DOC_DISTRIB(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1. Each included column advances the index by one, so
        // the lock lands right after the last bound column.
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
        
            if (this.idLdDocDistribModified)
            {
                if (this.idLdDocDistribNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idLdDocDistrib);
                }

                iIndex++;
            }

            if (this.idProcesoModified)
            {
                if (this.idProcesoNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idProceso);
                }

                iIndex++;
            }

            if (this.fLdModified)
            {
                if (this.fLdNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.fLd);
                }

                iIndex++;
            }

            if (this.tipoDocModified)
            {
                if (this.tipoDocNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.tipoDoc);
                }

                iIndex++;
            }

            if (this.fecHorActModified)
            {
                if (this.fecHorActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    // The Date is bound as a Timestamp built from its millisecond value, so the
                    // time of day is sent along with the date.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }

                iIndex++;
            }

            if (this.codUsuarioActModified)
            {
                if (this.codUsuarioActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codUsuarioAct);
                }

                iIndex++;
            }

            if (this.nOriginalModified)
            {
                if (this.nOriginalNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.nOriginal);
                }

                iIndex++;
            }

            if (this.nCopiasModified)
            {
                if (this.nCopiasNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.nCopias);
                }

                iIndex++;
            }

            if (this.fecHorCreacionModified)
            {
                if (this.fecHorCreacionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex,
                                    new java.sql.Timestamp(this.fecHorCreacion.getTime()));
                }

                iIndex++;
            }

            if (this.programaActModified)
            {
                if (this.programaActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.programaAct);
                }

                iIndex++;
            }

            // A new row always starts at version 1. The in-memory counter is set to match, so a
            // later update or delete looks for version 1.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        // Runs only if executeUpdate returned without an exception. A failed insert keeps its
        // pending flags, so the call can be retried.
        resetModifiedFlags();

        return true;
    }


    /**
     * Writes all eleven columns in SQL_INSERT_ALL order whatever the modified flags say, binding
     * SQL NULL where a null flag is set. Unlike insert, it does not fill in FEC_HOR_ACT, so an
     * unset timestamp is written as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idLdDocDistribNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idLdDocDistrib);
            }

            iIndex++;

            if (idProcesoNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idProceso);
            }

            iIndex++;

            if (fLdNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.fLd);
            }

            iIndex++;

            if (tipoDocNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.tipoDoc);
            }

            iIndex++;

            if (fecHorActNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }

            iIndex++;

            if (codUsuarioActNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codUsuarioAct);
            }

            iIndex++;

            if (nOriginalNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.nOriginal);
            }

            iIndex++;

            if (nCopiasNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.nCopias);
            }

            iIndex++;

            if (fecHorCreacionNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
            }

            iIndex++;

            if (programaActNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.programaAct);
            }

            iIndex++;
            // iIndex is 11 here, the last placeholder, which holds the starting version 1.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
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
     * Builds an UPDATE whose SET list has only the modified columns plus the next version number.
     * The WHERE clause matches the id and the version held in memory. Because FEC_HOR_ACT is
     * stamped below when not set, that column always appears in the SET list.
     */
    public boolean update(Connection _connection)
                   throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(179);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Placeholder start value; the real next version is computed once the other columns are
        // bound.
        long lNextOptimistLock = 1;

        if (!fecHorActModified)
        {
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }

        if (this.idLdDocDistribModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_LD_DOC_DISTRIB");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idProcesoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PROCESO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fLdModified)
        {
            strSet.append(cFirstTime);
            strSet.append("F_LD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.tipoDocModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TIPO_DOC");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.codUsuarioActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.nOriginalModified)
        {
            strSet.append(cFirstTime);
            strSet.append("N_ORIGINAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.nCopiasModified)
        {
            strSet.append(cFirstTime);
            strSet.append("N_COPIAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.fecHorCreacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.programaActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // OPTIMIST_LOCK always closes the SET list. Its placeholder is bound after all the
        // modified columns and before the two WHERE values.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate)
        {
            // The extra 79 characters cover the UPDATE prefix and the WHERE suffix around the SET
            // list.
            StringBuffer strSentence = new StringBuffer(79 + strSet.length());
            strSentence.append("UPDATE CENSHP_LD_DOC_DISTRIB SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_LD_DOC_DISTRIB=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
        
                if (this.idLdDocDistribModified)
                {
                    if (this.idLdDocDistribNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idLdDocDistrib);
                    }

                    iIndex++;
                }

                if (this.idProcesoModified)
                {
                    if (this.idProcesoNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idProceso);
                    }

                    iIndex++;
                }

                if (this.fLdModified)
                {
                    if (this.fLdNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.fLd);
                    }

                    iIndex++;
                }

                if (this.tipoDocModified)
                {
                    if (this.tipoDocNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.tipoDoc);
                    }

                    iIndex++;
                }

                if (this.fecHorActModified)
                {
                    if (this.fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,
                                              new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }

                    iIndex++;
                }

                if (this.codUsuarioActModified)
                {
                    if (this.codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }

                    iIndex++;
                }

                if (this.nOriginalModified)
                {
                    if (this.nOriginalNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.nOriginal);
                    }

                    iIndex++;
                }

                if (this.nCopiasModified)
                {
                    if (this.nCopiasNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.nCopias);
                    }

                    iIndex++;
                }

                if (this.fecHorCreacionModified)
                {
                    if (this.fecHorCreacionNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex,
                                              new java.sql.Timestamp(this.fecHorCreacion.getTime()));
                    }

                    iIndex++;
                }

                if (this.programaActModified)
                {
                    if (this.programaActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.programaAct);
                    }

                    iIndex++;
                }

                // The optimistic lock counter wraps back to 1 after 99
                if (optimistLock < 99)
                {
                    // Example: a held version of 5 writes 6 while the WHERE clause still looks for
                    // 5.
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE clause uses the id and version as they are held in memory now, after
                // the SET values, in the order the statement text lists them.
                psUpdate.setLong(iIndex, this.idLdDocDistrib);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);

                // Zero rows means no row has this id and version, for example because another
                // update already moved the version on. The exception is thrown before the
                // in-memory version and flags change, so the object keeps its pending edits.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table "
                                                             + "CENSHP_LD_DOC_DISTRIB");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }

            // The counter is advanced and the flags cleared only after the row was written, so the
            // next update looks for the version just stored.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }

        return true;
    }


    /**
     * Deletes by id and held version; a zero-row result throws GcgcCorruptedRegisterException,
     * just as update does. The field values stay in memory after a successful delete.
     */
    public boolean delete(Connection _connection)
                   throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idLdDocDistrib);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table "
                                                         + "CENSHP_LD_DOC_DISTRIB");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        // Marks every column pending so the object can be written again as a whole with insert.
        this.setModifiedFlags();

        return true;
    }


    /**
     * Returns a loaded object for the given id, or null when no row matches. Only the first row is
     * read.
     */
    public static CenshpLdDocDistrib read(Connection _connection, long _idLdDocDistrib)
                                  throws SQLException
    {
        CenshpLdDocDistrib refCenshpLdDocDistrib = new CenshpLdDocDistrib();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idLdDocDistrib);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next())
        {
            refCenshpLdDocDistrib.loadResultSet(rs);
        }
        else
        {
            refCenshpLdDocDistrib = null;
        }

        // Closing the statement also closes its ResultSet, as JDBC requires.
        ps.close();

        return refCenshpLdDocDistrib;
    }


    /**
     * Copies the current row into the fields. wasNull is checked right after each getter because
     * it only reports on the most recent read. It ends by clearing the modified flags, so a loaded
     * object counts as matching its row.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        this.idLdDocDistrib = _rs.getLong("ID_LD_DOC_DISTRIB");
        this.idLdDocDistribNull = _rs.wasNull();
        this.idProceso = _rs.getLong("ID_PROCESO");
        this.idProcesoNull = _rs.wasNull();
        this.fLd = _rs.getString("F_LD");
        this.fLdNull = _rs.wasNull();
        this.tipoDoc = _rs.getString("TIPO_DOC");
        this.tipoDocNull = _rs.wasNull();

        // getDate is called twice, and wasNull below reflects the second call, or the only call
        // when the first returned null. The value is rewrapped as a new java.sql.Date from its
        // milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            this.fecHorAct = null;
        }

        this.fecHorActNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        // The stored version is loaded so that a later update or delete can match on it.
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.nOriginal = _rs.getLong("N_ORIGINAL");
        this.nOriginalNull = _rs.wasNull();
        this.nCopias = _rs.getLong("N_COPIAS");
        this.nCopiasNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_CREACION") != null)
        {
            this.fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION")
                                                                       .getTime());
        }
        else
        {
            this.fecHorCreacion = null;
        }

        this.fecHorCreacionNull = _rs.wasNull();
        this.programaAct = _rs.getString("PROGRAMA_ACT");
        this.programaActNull = _rs.wasNull();
        resetModifiedFlags();
    }


    /**
     * Runs SELECT * and loads every matching row into memory at once. _where and _sort are raw SQL
     * text added after WHERE and ORDER BY, and each is left out when null or blank. Example: where
     * "ID_PROCESO = 5" and sort "F_LD" give "... WHERE ID_PROCESO = 5  ORDER BY F_LD ".
     */
    public static Vector search(Connection _connection, String _where, String _sort)
                          throws SQLException
    {
        String query = "SELECT * FROM CENSHP_LD_DOC_DISTRIB ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpLdDocDistribes = new Vector();

        while (ls_rs.next())
        {
            CenshpLdDocDistrib myCenshpLdDocDistrib = new CenshpLdDocDistrib();
            myCenshpLdDocDistrib.loadResultSet(ls_rs);
            myCenshpLdDocDistribes.addElement(myCenshpLdDocDistrib);
        }

        // The result set and statement are closed here only when no exception came first.
        ls_rs.close();
        myStatement.close();

        return myCenshpLdDocDistribes;
    }


    /**
     * Same query as search, but rows are loaded one at a time through SQLIterator. The Statement
     * and ResultSet stay open after return, and the caller must call close on the iterator to
     * release them.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
                          throws SQLException
    {
        String query = "SELECT * FROM CENSHP_LD_DOC_DISTRIB ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenshpLdDocDistribes = new SQLIterator(ls_rs);

        return itCenshpLdDocDistribes;
    }


    /**
     * COUNT(*) always yields exactly one row, so next() is called without a check. The count is 0
     * when nothing matches.
     */
    public static long countByCriteria(Connection _connection, String _where)
                               throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_LD_DOC_DISTRIB ";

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
     * Computes SUM over the named column with the optional condition. When no rows match, SUM
     * gives SQL NULL, and getDouble reads that as 0.0, so an empty match and a true zero look the
     * same. The column name is put into the SQL as given.
     */
    private static double sumByCriteria(
        Connection _connection,
        String _where,
        String _columnName)
        throws SQLException
    {
        String query =
            "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_LD_DOC_DISTRIB ";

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
     * Applies an aggregate such as MAX or MIN to the column and returns the value as an Object. A
     * BigDecimal becomes a Double and a Timestamp becomes a java.sql.Date; other types pass
     * through. With no matching rows the aggregate is SQL NULL, so getObject gives null.
     */
    private static Object functionByCriteria(
        Connection _connection,
        String _where,
        String _columnName,
        String _function)
        throws SQLException
    {
        String query =
            "SELECT " + _function + "(" + _columnName
            + ") AS CALCULATION FROM CENSHP_LD_DOC_DISTRIB ";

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

            if (obj_result instanceof java.math.BigDecimal)
            {
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof java.sql.Timestamp)
            {
                obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }


    /**
     * Returns the largest value of the named column, as converted by functionByCriteria, or null
     * when no rows match.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
                               throws SQLException
    {
        return CenshpLdDocDistrib.functionByCriteria(_connection, _where, _columnName, "MAX");
    }


    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
                               throws SQLException
    {
        return CenshpLdDocDistrib.functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the sequence CENSHP_SEQ_LD_DOC_DISTRIB through DUAL and stores it as
     * the id, marking the id modified so insert writes it. If no row comes back, the id stays as
     * it was.
     */
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet  rs = null;
        Statement st = null;
        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSHP_SEQ_LD_DOC_DISTRIB.NEXTVAL FROM DUAL");
            if (rs.next())
            {
                setIdLdDocDistrib(rs.getLong(1));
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
     * Borrows a connection from the shared Pool for one sequence call and returns it in finally,
     * even if the query throws.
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
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Lazy iterator over a live ResultSet that reads one row ahead. The constructor moves to the
     * first row, so ne always says whether the cursor sits on a row that next() has not returned
     * yet.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // An empty result leaves ne false, so hasNext is false from the start.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Builds an object from the current row, then advances the cursor and records whether
         * another row exists. Past the end it throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenshpLdDocDistrib myCenshpLdDocDistrib = new CenshpLdDocDistrib();
                myCenshpLdDocDistrib.loadResultSet(rs);
                ne = rs.next();
                return myCenshpLdDocDistrib;
            }
            else
            {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException
        {
            // The statement is fetched before the result set is closed, because it can't be
            // obtained from a closed result set. Closing both releases what searchIterator left
            // open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
