/*
 * Maps one row of table CENSHP_LD_DOC_PLANTILLAS to an object and runs the SQL that reads, writes,
 * deletes and aggregates those rows. Each of the ten columns is held as a value, a null flag and a
 * modified flag. Setters raise the flags, insert and update build their statements from the
 * flagged columns only, and loads and successful writes clear the flags again. OPTIMIST_LOCK acts
 * as a row version: inserts write 1, update moves it through the range 1 to 99, and both update
 * and delete match on the value last read. The static search, count, sum, min and max helpers
 * paste caller-supplied WHERE and ORDER BY text into the SQL as is, and newId takes the key from a
 * database sequence.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * This class represents a CENSHP_LD_DOC_PLANTILLAS table's records.
 * From this class you can read, insert, update and delete the
 * records in the database and do other utility operations.
 * 
 * It also includes several useful static methods to count,
 * sum and search in the database, and some other useful methods.
 * </p>
 */
public class CenshpLdDocPlantillas
{

    // SQL INSERT string for table 'CENSHP_LD_DOC_PLANTILLAS'.
    private static final String SQL_INSERT_ALL = 
        "INSERT INTO CENSHP_LD_DOC_PLANTILLAS(ID_LD_DOC_PLANTILLAS,TIPO_DOC,COD_IDIOMA,N_CAMPO,FEC_HOR_ACT,COD_USUARIO_ACT,TEXTO,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";

    // SQL DELETE string for table 'CENSHP_LD_DOC_PLANTILLAS'.
    private static final String SQL_DELETE = 
        "DELETE FROM CENSHP_LD_DOC_PLANTILLAS WHERE ID_LD_DOC_PLANTILLAS=? AND OPTIMIST_LOCK=?";

    // SQL SELECT string for table 'CENSHP_LD_DOC_PLANTILLAS'.
    private static final String SQL_READ = 
        "SELECT * FROM CENSHP_LD_DOC_PLANTILLAS WHERE ID_LD_DOC_PLANTILLAS=?";

    /**
     * Every column follows the same three-field pattern. The Null flag starts true, so a new
     * object reads as an all-null row. The Modified flag records whether a setter touched the
     * column since the last load or write, and insert and update send only the flagged columns.
     */
    private long idLdDocPlantillas;
    private boolean idLdDocPlantillasNull = true;
    private boolean idLdDocPlantillasModified = false;

    private String tipoDoc;
    private boolean tipoDocNull = true;
    private boolean tipoDocModified = false;

    private String codIdioma;
    private boolean codIdiomaNull = true;
    private boolean codIdiomaModified = false;

    /**
     * As with the other long columns, the primitive holds 0 while the column is null, so a 0 read
     * from the getter is only meaningful together with isNullNCampo.
     */
    private long nCampo;
    private boolean nCampoNull = true;
    private boolean nCampoModified = false;

    /**
     * Held as java.sql.Date, but every write binds it as a Timestamp built from its milliseconds,
     * so the time of day set here reaches the database.
     */
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    /**
     * Row version used by update and delete. A value loaded from the database or set by a write is
     * what the next update or delete expects to find still stored in the row.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String texto;
    private boolean textoNull = true;
    private boolean textoModified = false;

    /**
     * insert fills this column with the current time when no setter touched it, but update leaves
     * it alone unless it was set explicitly.
     */
    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;


    /**
     * Returns 0 when the key is null, so callers that must tell "no key" from key 0 need
     * isNullIdLdDocPlantillas.
     */
    public long getIdLdDocPlantillas()
    {
        return this.idLdDocPlantillas;
    } // getIdLdDocPlantillas

    /**
     * Any explicit value, including 0, clears the null flag and marks the column for the next
     * insert or update.
     */
    public void setIdLdDocPlantillas(long _idLdDocPlantillas)
    {
        this.idLdDocPlantillas = _idLdDocPlantillas;
        this.idLdDocPlantillasModified = true;
        this.idLdDocPlantillasNull = false;
    } // setIdLdDocPlantillas

    /**
     * Marks the column as modified, so the next insert or update writes SQL NULL rather than
     * skipping the column.
     */
    public void setNullIdLdDocPlantillas()
    {
        this.idLdDocPlantillas = 0;
        this.idLdDocPlantillasModified = true;
        this.idLdDocPlantillasNull = true;
    } // setNullIdLdDocPlantillas

    /**
     * Delegates to sumByCriteria, so _where is raw SQL text and a result of 0 can mean either a
     * true zero sum or no matching rows.
     */
    public static double sumIdLdDocPlantillas(
            Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_LD_DOC_PLANTILLAS");
    }

    public boolean isNullIdLdDocPlantillas()
    {
        return this.idLdDocPlantillasNull;
    } // isNullIdLdDocPlantillas

    /**
     * Returns "" both when the field is null and when it holds the four-character text "null". The
     * raw value is untouched, so isNullTipoDoc is the only reliable null test.
     */
    public String getTipoDoc()
    {
        if (this.tipoDoc == null)
        {
            return "";
        }
        else if (this.tipoDoc.equals("null"))
        {
            return "";
        }

        return this.tipoDoc;
    } // getTipoDoc

    /**
     * Passing null has the same effect as setNullTipoDoc, because the null flag is derived from
     * the argument. The column is marked modified in both cases.
     */
    public void setTipoDoc(String _tipoDoc)
    {
        this.tipoDoc = _tipoDoc;
        this.tipoDocModified = true;
        this.tipoDocNull = (this.tipoDoc == null);
    } // setTipoDoc

    public void setNullTipoDoc()
    {
        this.tipoDoc = null;
        this.tipoDocModified = true;
        this.tipoDocNull = true;
    } // setNullTipoDoc

    public boolean isNullTipoDoc()
    {
        return this.tipoDocNull;
    } // isNullTipoDoc

    public String getCodIdioma()
    {
        if (this.codIdioma == null)
        {
            return "";
        }
        else if (this.codIdioma.equals("null"))
        {
            return "";
        }

        return this.codIdioma;
    } // getCodIdioma

    public void setCodIdioma(String _codIdioma)
    {
        this.codIdioma = _codIdioma;
        this.codIdiomaModified = true;
        this.codIdiomaNull = (this.codIdioma == null);
    } // setCodIdioma

    public void setNullCodIdioma()
    {
        this.codIdioma = null;
        this.codIdiomaModified = true;
        this.codIdiomaNull = true;
    } // setNullCodIdioma

    public boolean isNullCodIdioma()
    {
        return this.codIdiomaNull;
    } // isNullCodIdioma

    /**
     * Returns 0 while the column is null; check isNullNCampo to tell the two apart.
     */
    public long getNCampo()
    {
        return this.nCampo;
    } // getNCampo

    public void setNCampo(long _nCampo)
    {
        this.nCampo = _nCampo;
        this.nCampoModified = true;
        this.nCampoNull = false;
    } // setNCampo

    public void setNullNCampo()
    {
        this.nCampo = 0;
        this.nCampoModified = true;
        this.nCampoNull = true;
    } // setNullNCampo

    /**
     * Sums N_CAMPO over the rows matching the raw _where text, or over the whole table when _where
     * is null or blank.
     */
    public static double sumNCampo(
            Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "N_CAMPO");
    }

    public boolean isNullNCampo()
    {
        return this.nCampoNull;
    } // isNullNCampo

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this record
     * without raising the modified flag.
     */
    public java.sql.Date getFecHorAct()
    {
        return this.fecHorAct;
    } // getFecHorAct

    public void setFecHorAct(java.sql.Date _fecHorAct)
    {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    } // setFecHorAct

    /**
     * Same body as setFecHorAct: it stores the value, marks the column modified and derives the
     * null flag from the argument.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct)
    {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    } // setFecHorActExtended

    public void setNullFecHorAct()
    {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    } // setNullFecHorAct

    public boolean isNullFecHorAct()
    {
        return this.fecHorActNull;
    } // isNullFecHorAct

    public String getCodUsuarioAct()
    {
        if (this.codUsuarioAct == null)
        {
            return "";
        }
        else if (this.codUsuarioAct.equals("null"))
        {
            return "";
        }

        return this.codUsuarioAct;
    } // getCodUsuarioAct

    public void setCodUsuarioAct(String _codUsuarioAct)
    {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    } // setCodUsuarioAct

    public void setNullCodUsuarioAct()
    {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    } // setNullCodUsuarioAct

    public boolean isNullCodUsuarioAct()
    {
        return this.codUsuarioActNull;
    } // isNullCodUsuarioAct

    /**
     * This is the version that update and delete put in their WHERE clause. A null lock reads as 0
     * here.
     */
    public long getOptimistLock()
    {
        return this.optimistLock;
    } // getOptimistLock

    /**
     * Changing this by hand changes which stored version the next update or delete will match. A
     * wrong value makes them find no row and throw GcgcCorruptedRegisterException.
     */
    public void setOptimistLock(long _optimistLock)
    {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    } // setOptimistLock

    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    } // setNullOptimistLock

    /**
     * Sums the version column through sumByCriteria with the same raw-text WHERE handling.
     */
    public static double sumOptimistLock(
            Connection _connection, String _where)
        throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock()
    {
        return this.optimistLockNull;
    } // isNullOptimistLock

    /**
     * Same null and "null"-text mapping to "" as the other string getters.
     */
    public String getTexto()
    {
        if (this.texto == null)
        {
            return "";
        }
        else if (this.texto.equals("null"))
        {
            return "";
        }

        return this.texto;
    } // getTexto

    public void setTexto(String _texto)
    {
        this.texto = _texto;
        this.textoModified = true;
        this.textoNull = (this.texto == null);
    } // setTexto

    public void setNullTexto()
    {
        this.texto = null;
        this.textoModified = true;
        this.textoNull = true;
    } // setNullTexto

    public boolean isNullTexto()
    {
        return this.textoNull;
    } // isNullTexto

    public java.sql.Date getFecHorCreacion()
    {
        return this.fecHorCreacion;
    } // getFecHorCreacion

    public void setFecHorCreacion(java.sql.Date _fecHorCreacion)
    {
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    } // setFecHorCreacion

    /**
     * Same body as setFecHorCreacion: it stores the value, marks the column modified and derives
     * the null flag.
     */
    public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion)
    {
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    } // setFecHorCreacionExtended

    public void setNullFecHorCreacion()
    {
        this.fecHorCreacion = null;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = true;
    } // setNullFecHorCreacion

    public boolean isNullFecHorCreacion()
    {
        return this.fecHorCreacionNull;
    } // isNullFecHorCreacion

    /**
     * Returns "" for a null field or the text "null". The stored string is not changed.
     */
    public String getProgramaAct()
    {
        if (this.programaAct == null)
        {
            return "";
        }
        else if (this.programaAct.equals("null"))
        {
            return "";
        }

        return this.programaAct;
    } // getProgramaAct

    public void setProgramaAct(String _programaAct)
    {
        this.programaAct = _programaAct;
        this.programaActModified = true;
        this.programaActNull = (this.programaAct == null);
    } // setProgramaAct

    public void setNullProgramaAct()
    {
        this.programaAct = null;
        this.programaActModified = true;
        this.programaActNull = true;
    } // setNullProgramaAct

    public boolean isNullProgramaAct()
    {
        return this.programaActNull;
    } // isNullProgramaAct

    /**
     * Returns a shallow copy of this object.
     *
     * @return shallow copy of this object.
     */
    public CenshpLdDocPlantillas copy()
    {
        // Every column is copied through a setter or setNull call, and both raise the modified
        // flag, so the copy starts with all ten columns flagged. An insert of the copy therefore
        // sends every column.
        CenshpLdDocPlantillas newObj = new CenshpLdDocPlantillas();

        if (this.idLdDocPlantillasNull)
        {
            newObj.setNullIdLdDocPlantillas();
        }
        else
        {
            newObj.setIdLdDocPlantillas(this.getIdLdDocPlantillas());
        }

        if (this.tipoDocNull)
        {
            newObj.setNullTipoDoc();
        }
        else
        {
            // Goes through getTipoDoc, so a source value of "null" text arrives in the copy as ""
            // and non-null. The other string columns behave the same way.
            newObj.setTipoDoc(this.getTipoDoc());
        }

        if (this.codIdiomaNull)
        {
            newObj.setNullCodIdioma();
        }
        else
        {
            newObj.setCodIdioma(this.getCodIdioma());
        }

        if (this.nCampoNull)
        {
            newObj.setNullNCampo();
        }
        else
        {
            newObj.setNCampo(this.getNCampo());
        }

        if (this.fecHorActNull)
        {
            newObj.setNullFecHorAct();
        }
        else
        {
            // The same Date instance is shared by source and copy, so mutating it in one changes
            // both.
            newObj.setFecHorAct(this.getFecHorAct());
        }

        if (this.codUsuarioActNull)
        {
            newObj.setNullCodUsuarioAct();
        }
        else
        {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }

        if (this.optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.textoNull)
        {
            newObj.setNullTexto();
        }
        else
        {
            newObj.setTexto(this.getTexto());
        }

        if (this.fecHorCreacionNull)
        {
            newObj.setNullFecHorCreacion();
        }
        else
        {
            newObj.setFecHorCreacion(this.getFecHorCreacion());
        }

        if (this.programaActNull)
        {
            newObj.setNullProgramaAct();
        }
        else
        {
            newObj.setProgramaAct(this.getProgramaAct());
        }

        return newObj;
    } // copy

    
    /**
     * Resets all modified flags to false.
     */
    protected void resetModifiedFlags()
    {
        // Called after a successful insert, insertAll or update and at the end of loadResultSet.
        // Without it, the next update would resend columns that were already written.
        this.idLdDocPlantillasModified = false;
        this.tipoDocModified = false;
        this.codIdiomaModified = false;
        this.nCampoModified = false;
        this.fecHorActModified = false;
        this.codUsuarioActModified = false;
        this.optimistLockModified = false;
        this.textoModified = false;
        this.fecHorCreacionModified = false;
        this.programaActModified = false;
    } // resetModifiedFlags

    /**
     * Sets all modified flags to true.
     */
    protected void setModifiedFlags()
    {
        // Used by delete, so the deleted object can be inserted again with every column sent.
        this.idLdDocPlantillasModified = true;
        this.tipoDocModified = true;
        this.codIdiomaModified = true;
        this.nCampoModified = true;
        this.fecHorActModified = true;
        this.codUsuarioActModified = true;
        this.optimistLockModified = true;
        this.textoModified = true;
        this.fecHorCreacionModified = true;
        this.programaActModified = true;
    } // setModifiedFlags


    /**
     * Inserts current object into database.
     *
     * @param _connection Database connection
     * @return True if inserted
     * @exception SQLException if a database error occurs
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        // The column list and the value list are built in parallel, one quoted column name and one
        // placeholder per modified column. OPTIMIST_LOCK is always added last.
        StringBuffer strColumns = new StringBuffer(147);
        StringBuffer strValues = new StringBuffer(30);
        // The separator starts as a space and turns into a comma after the first column. For
        // example, with TIPO_DOC and TEXTO set plus the two defaulted dates, the columns read
        // "TIPO_DOC","FEC_HOR_ACT","TEXTO","FEC_HOR_CREACION","OPTIMIST_LOCK" and the values read
        // ?,?,?,?,?
        char cFirstTime = ' ';

        // Initializes fields to their current data or default values.
        if (! this.fecHorActModified)
        {
            // Going through the setter marks the column modified, so the timestamp is included
            // below. A column the caller explicitly set to null is already flagged and stays null.
            this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }
        if (! this.fecHorCreacionModified)
        {
            this.setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
        }
        // Names are written as double-quoted identifiers, so they must match the table's stored
        // upper-case column names exactly.
        if (this.idLdDocPlantillasModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_LD_DOC_PLANTILLAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.tipoDocModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TIPO_DOC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codIdiomaModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_IDIOMA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.nCampoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("N_CAMPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.codUsuarioActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.textoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("TEXTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.fecHorCreacionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.programaActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // The version column is appended unconditionally, so the statement always ends with the
        // OPTIMIST_LOCK placeholder, and the binding below must always bind it last.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // Build SQL string INSERT.
        //
        StringBuffer strSentence =
            new StringBuffer(48 + strColumns.length() + strValues.length());
        // The result has the form INSERT INTO CENSHP_LD_DOC_PLANTILLAS( <columns>) VALUES (
        // <placeholders>).
        strSentence.append("INSERT INTO CENSHP_LD_DOC_PLANTILLAS(")
            .append(strColumns)
            .append(") VALUES (")
            .append(strValues)
            .append(")");

        // Executes insertion.
        //
        PreparedStatement ps = null;
        // Parameters are numbered in the same order the columns were appended above. Adding or
        // reordering a column requires changing both blocks identically, or values land in the
        // wrong columns.
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if (this.idLdDocPlantillasModified)
            {
                if (this.idLdDocPlantillasNull)
                {
                    // A flagged but null column is bound as SQL NULL with its column type, rather
                    // than skipped, because its placeholder already exists in the statement.
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idLdDocPlantillas);
                }

                ++iIndex;
            }

            if (this.tipoDocModified)
            {
                if (this.tipoDocNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.tipoDoc);
                }

                ++iIndex;
            }

            if (this.codIdiomaModified)
            {
                if (this.codIdiomaNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codIdioma);
                }

                ++iIndex;
            }

            if (this.nCampoModified)
            {
                if (this.nCampoNull)
                {
                    ps.setNull(iIndex, Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.nCampo);
                }

                ++iIndex;
            }

            if (this.fecHorActModified)
            {
                if (this.fecHorActNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    // Converting to Timestamp keeps hours, minutes and seconds from the Date's
                    // millisecond value.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }

                ++iIndex;
            }

            if (this.codUsuarioActModified)
            {
                if (this.codUsuarioActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.codUsuarioAct);
                }

                ++iIndex;
            }

            if (this.textoModified)
            {
                if (this.textoNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.texto);
                }

                ++iIndex;
            }

            if (this.fecHorCreacionModified)
            {
                if (this.fecHorCreacionNull)
                {
                    ps.setNull(iIndex, Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
                }

                ++iIndex;
            }

            if (this.programaActModified)
            {
                if (this.programaActNull)
                {
                    ps.setNull(iIndex, Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.programaAct);
                }

                ++iIndex;
            }

            // The version is always written as 1, whatever the field held before.
            ps.setLong(iIndex, 1);
            // The field is set before the statement runs, so it already reads 1 even if
            // executeUpdate then throws. In that case the modified flags are not reset.
            this.setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                // Closing in finally releases the statement when binding or execution throws, and
                // the SQLException still propagates.
                ps.close();
            }
        }

        // Modified flags reset.
        this.resetModifiedFlags();
        // Failures surface only as SQLException, so a normal return always yields true.
        return true;
    } // insert


    /**
     * Inserts all raw data into database (even nulls).
     *
     * @param _connection Database connection
     * @return True if inserted
     * @exception SQLException if a database error occurs
     */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        // Uses the fixed SQL_INSERT_ALL statement and binds all ten columns, ignoring the modified
        // flags. Unlike insert, it does not default the two date columns, so dates never set go in
        // as NULL.
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // Binding order follows the column list in SQL_INSERT_ALL, where TEXTO comes after
            // COD_USUARIO_ACT and OPTIMIST_LOCK is last, not the field declaration order.
            if (this.idLdDocPlantillasNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.idLdDocPlantillas);
            }

            ++iIndex;

            if (this.tipoDocNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.tipoDoc);
            }

            ++iIndex;

            if (this.codIdiomaNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codIdioma);
            }

            ++iIndex;

            if (this.nCampoNull)
            {
                ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, this.nCampo);
            }

            ++iIndex;

            if (this.fecHorActNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }

            ++iIndex;

            if (this.codUsuarioActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.codUsuarioAct);
            }

            ++iIndex;

            if (this.textoNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.texto);
            }

            ++iIndex;

            if (this.fecHorCreacionNull)
            {
                ps.setNull(iIndex, Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
            }

            ++iIndex;

            if (this.programaActNull)
            {
                ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, this.programaAct);
            }

            ++iIndex;

            // The tenth placeholder, OPTIMIST_LOCK, is fixed at 1, and the object is set to match,
            // as in insert.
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

        // Modified flags reset.
        this.resetModifiedFlags();
        return true;
    } // insertAll


    /**
     * Updates current record into database, checking first if it has not been updated or deleted by other user.
     * Only updates modified columns.
     *
     * @param _connection Database connection
     * @return True if updated
     * @exception SQLException if a database error occurs
     * @exception GcgcCorruptedRegisterException if record have been updated or deleted by another user
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException
    {
        // The SET clause uses unquoted column names and lists only modified columns, followed by
        // OPTIMIST_LOCK. The WHERE clause matches on the key and the version the object currently
        // holds.
        StringBuffer strSet = new StringBuffer(167);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Holds the version to be written. The object's own optimistLock keeps the old value until
        // the row is confirmed updated, because the WHERE clause needs the old one.
        long lNextOptimistLock = 1;

        // Initializes fields to their current data or default values.
        if (! this.fecHorActModified)
        {
            // Every update refreshes FEC_HOR_ACT to the current time unless the caller set it, so
            // this column is sent even when nothing else changed.
            this.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }

        if (this.idLdDocPlantillasModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_LD_DOC_PLANTILLAS");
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

        if (this.codIdiomaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_IDIOMA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.nCampoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("N_CAMPO");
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

        if (this.textoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("TEXTO");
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

        // After the modified columns, the last SET item is always OPTIMIST_LOCK=?, so three
        // parameters follow the column values: the new version, the key and the old version.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // Executes update.
        if (hasColumnToUpdate)
        {
            // Build SQL string UPDATE.
            //
            StringBuffer strSentence =
                new StringBuffer(85 + strSet.length());
            // Example: after loading a row and calling only setTexto, the statement is UPDATE
            // CENSHP_LD_DOC_PLANTILLAS SET  FEC_HOR_ACT=?,TEXTO=?,OPTIMIST_LOCK=? WHERE
            // ID_LD_DOC_PLANTILLAS=? AND OPTIMIST_LOCK=? with five parameters bound in that order.
            strSentence.append("UPDATE CENSHP_LD_DOC_PLANTILLAS SET ")
                .append(strSet)
                .append(" WHERE ID_LD_DOC_PLANTILLAS=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            // The index advances only for modified columns, matching the order in which SET items
            // were appended above. Any change to one list must be mirrored in the other.
            int iIndex = 1;

            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (this.idLdDocPlantillasModified)
                {
                    if (this.idLdDocPlantillasNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idLdDocPlantillas);
                    }

                    ++iIndex;
                }

                if (this.tipoDocModified)
                {
                    if (this.tipoDocNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.tipoDoc);
                    }

                    ++iIndex;
                }

                if (this.codIdiomaModified)
                {
                    if (this.codIdiomaNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codIdioma);
                    }

                    ++iIndex;
                }

                if (this.nCampoModified)
                {
                    if (this.nCampoNull)
                    {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.nCampo);
                    }

                    ++iIndex;
                }

                if (this.fecHorActModified)
                {
                    if (this.fecHorActNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    }

                    ++iIndex;
                }

                if (this.codUsuarioActModified)
                {
                    if (this.codUsuarioActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    }

                    ++iIndex;
                }

                if (this.textoModified)
                {
                    if (this.textoNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.texto);
                    }

                    ++iIndex;
                }

                if (this.fecHorCreacionModified)
                {
                    if (this.fecHorCreacionNull)
                    {
                        psUpdate.setNull(iIndex, Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCreacion.getTime()));
                    }

                    ++iIndex;
                }

                if (this.programaActModified)
                {
                    if (this.programaActNull)
                    {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.programaAct);
                    }

                    ++iIndex;
                }

                // The version cycles within 1 to 99. A stored 5 becomes 6, 98 becomes 99, and 99,
                // or anything larger, wraps to 1. A null lock reads as 0 and becomes 1.
                if (this.optimistLock < 99)
                {
                    lNextOptimistLock = this.optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                // The key bound in the WHERE clause is the object's current key value.
                psUpdate.setLong(iIndex, this.getIdLdDocPlantillas());
                ++iIndex;
                // The old version from the object goes in the WHERE clause. If another writer
                // updated the row since this object was loaded, the stored version differs and no
                // row matches.
                psUpdate.setLong(iIndex, this.getOptimistLock());

                // Zero rows means the row is gone or its version changed. The exception leaves
                // this object's version and flags untouched, so the caller can reload and retry.
                if (psUpdate.executeUpdate()==0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_LD_DOC_PLANTILLAS");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }

            // The new version is stored only after the row was confirmed updated, so the next
            // update or delete matches what is now in the database.
            this.setOptimistLock(lNextOptimistLock);

            // Modified flags reset.
            this.resetModifiedFlags();
        }

        // Failures surface only as SQLException or GcgcCorruptedRegisterException, so a normal
        // return always yields true.
        return true;
    } // update


    /**
     * Delete current record from database, checking first if it has not been updated or deleted by other user.
     *
     * @param _connection Database connection
     * @return True if deleted
     * @exception SQLException if a database error occurs
     * @exception GcgcCorruptedRegisterException if record have been updated or deleted by another user
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // Deletes by key and current version, so a row changed by another writer since it was read
        // is not removed.
        PreparedStatement ps = null;
        int iIndex = 1;

        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.getIdLdDocPlantillas());
            ++iIndex;
            ps.setLong(iIndex, this.getOptimistLock());

            // Zero rows deleted means the key is missing or the stored version no longer matches
            // what this object holds.
            if (ps.executeUpdate()==0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_LD_DOC_PLANTILLAS");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        // Modified flags set.
        this.setModifiedFlags();
        // Reaching this point means a row was removed. The preceding setModifiedFlags call leaves
        // every column flagged, so a later insert of this object writes all of them, with
        // OPTIMIST_LOCK restarting at 1.
        return true;
    } // delete


    /**
     * Read a record from database.
     *
     * @param _connection Database connection
     * @param _idLdDocPlantillas Key field
     * @return Record read
     * @exception SQLException if a database error occurs
     */
    public static CenshpLdDocPlantillas read(Connection _connection, long _idLdDocPlantillas) throws SQLException
    {
        // Returns a fully loaded object, or null when no row has the given key. The result set is
        // read only through its first row.
        CenshpLdDocPlantillas refCenshpLdDocPlantillas = new CenshpLdDocPlantillas();
        PreparedStatement ps = null;
        ResultSet rs;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idLdDocPlantillas);
        ++iIndex;
        rs = ps.executeQuery();

        if (rs.next())
        {
            // loadResultSet leaves every modified flag false, so an immediate update sends only
            // FEC_HOR_ACT and the version.
            refCenshpLdDocPlantillas.loadResultSet(rs);
        }
        else
        {
            // A missing key is reported as a null return, not an exception, so callers must check
            // for null.
            refCenshpLdDocPlantillas = null;
        }

        // Closing the statement also closes its result set, as JDBC requires.
        ps.close();
        return refCenshpLdDocPlantillas;
    } // read


    /**
     * Extracts current row from ResultSet into this object.  You must call ResultSet.next() before calling
     * this method.
     *
     * @param _rs Database results
     * @exception SQLException if a database error occurs
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        // Columns are fetched by name, so the column order returned by SELECT * does not matter.
        // Each wasNull call must come straight after the get it checks.
        idLdDocPlantillas = _rs.getLong("ID_LD_DOC_PLANTILLAS");
        idLdDocPlantillasNull = _rs.wasNull();
        tipoDoc = _rs.getString("TIPO_DOC");
        tipoDocNull = _rs.wasNull();
        codIdioma = _rs.getString("COD_IDIOMA");
        codIdiomaNull = _rs.wasNull();
        nCampo = _rs.getLong("N_CAMPO");
        nCampoNull = _rs.wasNull();

        // The column is fetched twice, once for the null test and once for the value. The stored
        // Date is a new object built from the returned milliseconds.
        if (_rs.getDate("FEC_HOR_ACT") != null)
        {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        }
        else
        {
            fecHorAct = null;
        }

        // wasNull reports on the most recent getDate call, which is the second fetch when the
        // value is present and the only fetch when it is null.
        fecHorActNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        texto = _rs.getString("TEXTO");
        textoNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_CREACION") != null)
        {
            fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        }
        else
        {
            fecHorCreacion = null;
        }

        fecHorCreacionNull = _rs.wasNull();
        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();
        // A freshly loaded object has no pending changes, so update sends only what is set
        // afterwards plus the refreshed FEC_HOR_ACT.
        resetModifiedFlags();
    } // loadResultSet


    /**
     * Search in this table using the criteria parameter and the order parameter.
     *
     * @param _connection Database connection
     * @param _where Search conditions parameter
     * @param _sort Order field(s)
     * @exception SQLException if a database error occurs
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        // _where and _sort are inserted verbatim as SQL text and are skipped when null or blank.
        // For example, _where "N_CAMPO > 3" with _sort "N_CAMPO" gives SELECT * FROM
        // CENSHP_LD_DOC_PLANTILLAS WHERE N_CAMPO > 3  ORDER BY N_CAMPO.
        String query = "SELECT * FROM CENSHP_LD_DOC_PLANTILLAS ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // The Vector holds one CenshpLdDocPlantillas per row, in result order, and is empty when
        // nothing matches.
        Vector myCenshpLdDocPlantillases = new Vector();

        while (ls_rs.next())
        {
            CenshpLdDocPlantillas myCenshpLdDocPlantillas = new CenshpLdDocPlantillas();
            myCenshpLdDocPlantillas.loadResultSet(ls_rs);
            myCenshpLdDocPlantillases.addElement(myCenshpLdDocPlantillas);
        }

        // All rows are read into memory before the result set and statement are closed, so the
        // returned objects need no open connection.
        ls_rs.close();
        myStatement.close();

        return myCenshpLdDocPlantillases;
    } // search

    
    /**
     * Returns an iterator able to search in this table using the criteria parameter and the order parameter.
     *
     * @param _connection Database connection
     * @param _where Search conditions parameter
     * @param _sort Order field(s)
     * @exception SQLException if a database error occurs
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        // Builds the same SQL as search, but leaves the statement and result set open. They are
        // released only when the caller closes the returned iterator.
        String query = "SELECT * FROM CENSHP_LD_DOC_PLANTILLAS ";

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0))
        {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // The iterator advances to the first row in its constructor, so an empty result shows up
        // immediately as hasNext returning false.
        ISQLIterator itCenshpLdDocPlantillases = new SQLIterator(ls_rs);
        return itCenshpLdDocPlantillases;
    } // searchIterator


    /**
     * Count in this table using the criteria parameter.
     *
     * @param _connection Database connection
     * @param _where Search conditions parameter
     * @exception SQLException if a database error occurs
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException
    {
        // COUNT(*) returns a single row even when nothing matches, so the unconditional next call
        // below always finds a row and an empty match counts as 0.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_LD_DOC_PLANTILLAS ";
        long ll_recordCount;

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    } // countByCriteria


    /**
     * Sum over certain column in this table using the criteria parameter.
     *
     * @param _connection Database connection
     * @param _where Search conditions parameter
     * @param _columnName Name of the column to sum
     * @exception SQLException if a database error occurs
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
        // _columnName is concatenated into the SQL, so it must be a valid column name or
        // expression for this table.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_LD_DOC_PLANTILLAS ";
        double ld_sumatory;

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        // SUM over no rows or only nulls is SQL NULL, and getDouble turns that into 0.0, so zero
        // and "no data" look alike to the caller.
        ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    } // sumByCriteria


    /**
     * Calculates a function over certain column in this table using the criteria parameter.
     *
     * @param _connection Database connection
     * @param _where Search conditions parameter
     * @param _columnName Name of the column to be used in the function parameter
     * @param _function Function to calculate (as Max, Min, etc....)
     * @exception SQLException if a database error occurs
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws SQLException
    {
        // _function and _columnName are concatenated into the SQL. For example, "MAX" and
        // "N_CAMPO" give SELECT MAX(N_CAMPO) AS CALCULATION FROM CENSHP_LD_DOC_PLANTILLAS.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_LD_DOC_PLANTILLAS ";
        Object obj_result;

        if ((_where != null) && (_where.trim().length() > 0))
        {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Stays null when no row comes back or when the aggregate itself is SQL NULL, for example
        // a MAX over no matching rows.
        obj_result = null;

        if (ls_rs.next())
        {
        	obj_result = ls_rs.getObject("CALCULATION");
            
            // Numeric results arriving as BigDecimal become Double, and Timestamp results become
            // java.sql.Date with the same milliseconds. Any other type is returned exactly as the
            // driver gives it.
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    } // functionByCriteria


    /**
     * Returns max value from certain column in this table using the criteria parameter.
     *
     * @param _connection Database connection
     * @param _where Search conditions parameter
     * @param _columnName Column to process
     * @exception SQLException if a database error occurs
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
    	// The runtime type of the result depends on the column: Double for numeric columns,
    	// java.sql.Date for timestamps, otherwise whatever the driver returns, or null.
    	return functionByCriteria(_connection, _where, _columnName, "MAX");
    } // maxByCriteria

    
    /**
     * Returns min value from certain column in this table using the criteria parameter.
     *
     * @param _connection Database connection
     * @param _where Search conditions parameter
     * @param _columnName Column to process
     * @exception SQLException if a database error occurs
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
    {
    	// Same conversions and null handling as maxByCriteria, using MIN.
    	return functionByCriteria(_connection, _where, _columnName, "MIN");
    } // minByCriteria

    
    /**
     * Assigns new value to Key Field using sequence.
     *
     * @param _connection Database connection
     * @exception SQLException if a database error occurs
     */
    public void newId(Connection _connection) throws SQLException
    {
        // Fetches the next value of sequence CENSHP_SEQ_LD_DOC_PLANTILLAS and stores it as the key
        // through the setter. This flags the key as modified, so a following insert includes it.
        ResultSet rs = null;
        Statement st = null;

        try
        {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSHP_SEQ_LD_DOC_PLANTILLAS.NEXTVAL FROM DUAL");

            // When the query returns no row, the key is left as it was.
            if (rs.next())
            {
                this.setIdLdDocPlantillas(rs.getLong(1));
            }
            
            // The result set is closed only on the normal path, and the finally block closes the
            // statement in every case.
            rs.close();
        }
        finally
        {
            if (st != null)
            {
                st.close();
            }
        }
    } // newId
    
    
    /**
     * Assigns new value to Key Field using sequence.
     *
     * @exception SQLException if a database error occurs
     */
    public void newId() throws SQLException
    {
        // Borrows a connection from the shared Pool just for the sequence query and hands it back
        // in finally, even when the query throws.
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
    } //newId


    /**
     * Iterator to browse among the search results.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        /**
         * The result set being walked. It belongs to the statement created in searchIterator.
         */
        ResultSet rs;
        /**
         * A look-ahead flag: true when the cursor is already on a row that next has not yet
         * returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Moving to the first row here lets hasNext answer from the flag without touching the
            // cursor.
            ne = rs.next();
        } // SQLIterator

        public boolean hasNext() throws SQLException
        {
            return ne;
        } // hasNext

        /**
         * Loads the row under the cursor into a new object, then advances and records whether
         * another row exists. Once rows run out it throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                CenshpLdDocPlantillas myCenshpLdDocPlantillas = new CenshpLdDocPlantillas();
                myCenshpLdDocPlantillas.loadResultSet(rs);
                ne = rs.next();
                return myCenshpLdDocPlantillas;
            }
            else
            {
                throw new NoSuchElementException();
            }
        } // next

        public void close() throws SQLException
        {
            // The statement reference is taken before the result set is closed, so that the
            // statement opened by searchIterator can then be closed as well.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        } // close
    } // SQLIterator
} // CenshpLdDocPlantillas
