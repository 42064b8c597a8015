/*
 * Maps one row of the CENOPE_PTCC_VERSIONES_LAA table onto an object with one private field per
 * column, each paired with a null flag and a modified flag. Setters mark a column as modified.
 * insert and update build their SQL from only the modified columns, bind parameters in the same
 * fixed column order, and clear the flags after a successful write; loadResultSet fills every
 * field from a row and clears them too. OPTIMIST_LOCK works as a version counter: inserts write 1,
 * while update and delete match the value held in memory and raise GcgcCorruptedRegisterException
 * when no row matches. Static methods read by key, search with caller-supplied WHERE and ORDER BY
 * text into a Vector or a row-by-row iterator, compute COUNT, SUM, MAX and MIN, and newId draws
 * the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

@SuppressWarnings({"unused","boxing"})
public class CenopePtccVersionesLaa
{
    // The column order here fixes the order in which insertAll binds its parameters: the nine data
    // columns first, then OPTIMIST_LOCK as the tenth placeholder.
    private static final String SQL_INSERT_ALL=
      "INSERT INTO CENOPE_PTCC_VERSIONES_LAA(ID_VERSION_LAA,ID_PERM_TRABAJO,NUM_VERSION,COMENTARIOS,COD_USU_ACT,FEC_HOR_ACT,PRUEBAS,USUARIO,ID_PTCC_TIPO_DESC,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    
    // The row must match both the key and the lock value held in memory, so a row whose lock has
    // moved on since it was read is left alone and the delete reports zero rows.
    private static final String SQL_DELETE=
      "DELETE FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_VERSION_LAA=? AND OPTIMIST_LOCK=?";
    
    // Used by read; selecting every column lets loadResultSet pick each one by name.
    private static final String SQL_READ=
      "SELECT * FROM CENOPE_PTCC_VERSIONES_LAA WHERE ID_VERSION_LAA=?";
    
    // Every column uses the same three fields: the value, a null flag that starts true so a fresh
    // object reads as all-null, and a modified flag that starts false so insert and update skip
    // the column until a setter touches it.
    private long idVersionLaa; 
    
    private boolean idVersionLaaNull=true;
    
    // Read by insert and update to decide whether ID_VERSION_LAA goes into the statement;
    // loadResultSet and each successful write set it back to false.
    private boolean idVersionLaaModified=false;
    
    public long getIdVersionLaa()
    {
        return idVersionLaa;
    }
    
    // Any call marks the column for the next insert or update, even when the value is unchanged.
    public void setIdVersionLaa(long _idVersionLaa)
    {
        idVersionLaa=_idVersionLaa;
        idVersionLaaModified=true;
        idVersionLaaNull=false;
    }
    
    // The stored value becomes 0 but the null flag is true, so insert and update bind SQL NULL
    // rather than 0.
    public void setNullIdVersionLaa()
    {
        idVersionLaa=0L;
        idVersionLaaModified=true;
        idVersionLaaNull=true;
    }
    
    // Sums ID_VERSION_LAA over the rows matching _where; _where is placed into the SQL verbatim
    // after WHERE, and a null or blank value sums the whole table.
    public static double sumIdVersionLaa(Connection _connection,
            String _where)
    throws SQLException
    {
        return sumByCriteria(_connection,_where,
              "ID_VERSION_LAA");
    }
    
    /**
     * @return true if the column is null
     */
    public boolean isNullIdVersionLaa()
    {
        return idVersionLaaNull;
    }
    private long idPermTrabajo; 
    
    // Like every null flag here, it stays true until a setter or loadResultSet supplies a non-null
    // value.
    private boolean idPermTrabajoNull=true;
    
    private boolean idPermTrabajoModified=false;
    
    public long getIdPermTrabajo()
    {
        return idPermTrabajo;
    }
    
    public void setIdPermTrabajo(long _idPermTrabajo)
    {
        idPermTrabajo=_idPermTrabajo;
        idPermTrabajoModified=true;
        idPermTrabajoNull=false;
    }
    
    public void setNullIdPermTrabajo()
    {
        idPermTrabajo=0L;
        idPermTrabajoModified=true;
        idPermTrabajoNull=true;
    }
    
    // Same delegation as sumIdVersionLaa, for ID_PERM_TRABAJO.
    public static double sumIdPermTrabajo(Connection _connection,
            String _where)
    throws SQLException
    {
        return sumByCriteria(_connection,_where,
              "ID_PERM_TRABAJO");
    }
    
    /**
     * @return true if the column is null
     */
    public boolean isNullIdPermTrabajo()
    {
        return idPermTrabajoNull;
    }
    private long numVersion; 
    
    private boolean numVersionNull=true;
    
    private boolean numVersionModified=false;
    
    public long getNumVersion()
    {
        return numVersion;
    }
    
    // Clears the null flag; the only way back to null is setNullNumVersion or loading a row whose
    // column is NULL.
    public void setNumVersion(long _numVersion)
    {
        numVersion=_numVersion;
        numVersionModified=true;
        numVersionNull=false;
    }
    
    public void setNullNumVersion()
    {
        numVersion=0L;
        numVersionModified=true;
        numVersionNull=true;
    }
    
    // Returns a double, because sumByCriteria reads the aggregate with getDouble.
    public static double sumNumVersion(Connection _connection,
            String _where)
    throws SQLException
    {
        return sumByCriteria(_connection,_where,
              "NUM_VERSION");
    }
    
    /**
     * @return true if the column is null
     */
    public boolean isNullNumVersion()
    {
        return numVersionNull;
    }
    private String comentarios; 
    
    private boolean comentariosNull=true;
    
    private boolean comentariosModified=false;
    
    // Returns an empty string both for a null field and for the literal text "null", so callers
    // need isNullComentarios to tell a real null apart.
    public String getComentarios()
    {
        if (comentarios==null) return "";
        if (comentarios.equals("null")) return "";
        return comentarios;
    }
    
    // Unlike the long setters, passing null is accepted here and sets the null flag, with the same
    // effect as setNullComentarios.
    public void setComentarios(String _comentarios)
    {
        comentarios=_comentarios;
        comentariosModified=true;
        comentariosNull=comentarios==null;
    }
    
    public void setNullComentarios()
    {
        comentarios=null;
        comentariosModified=true;
        comentariosNull=true;
    }
    
   
    /**
     * @return true if the column is null
     */
    public boolean isNullComentarios()
    {
        return comentariosNull;
    }
    private String codUsuAct; 
    
    private boolean codUsuActNull=true;
    
    private boolean codUsuActModified=false;
    
    // Uses the same empty-string mapping as getComentarios.
    public String getCodUsuAct()
    {
        if (codUsuAct==null) return "";
        if (codUsuAct.equals("null")) return "";
        return codUsuAct;
    }
    
    // A null argument sets the null flag, so insert and update bind SQL NULL for this column.
    public void setCodUsuAct(String _codUsuAct)
    {
        codUsuAct=_codUsuAct;
        codUsuActModified=true;
        codUsuActNull=codUsuAct==null;
    }
    
    public void setNullCodUsuAct()
    {
        codUsuAct=null;
        codUsuActModified=true;
        codUsuActNull=true;
    }
    
   
    /**
     * @return true if the column is null
     */
    public boolean isNullCodUsuAct()
    {
        return codUsuActNull;
    }
    private Date fecHorAct; 
    
    private boolean fecHorActNull=true;
    
    private boolean fecHorActModified=false;
    
    // Returns the stored Date object itself, or null when the column is null.
    public Date getFecHorAct()
    {
        return fecHorAct;
    }
    
    /**
     * Sets the date without time
     * @param _fecHorAct new date value
     */
    public void setFecHorAct(Date _fecHorAct)
    {
        // The null flag follows the helper's result, not the argument, so it is set only when
        // simpleDateWithoutTime returns null.
        fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified=true;
        fecHorActNull=fecHorAct==null;
    }
    
    // Stores the Date as given, keeping any time of day; copy uses this setter so that a copied
    // value is not passed through the helper again.
    public void setFecHorActExtended(Date _fecHorAct)
    {
        fecHorAct=_fecHorAct;
        fecHorActModified=true;
        fecHorActNull=fecHorAct==null;
    }
    
    public void setNullFecHorAct()
    {
        fecHorAct=null;
        fecHorActModified=true;
        fecHorActNull=true;
    }
    
    /**
     * @return true if the column is null
     */
    public boolean isNullFecHorAct()
    {
        return fecHorActNull;
    }
    // Version counter for optimistic locking: insert and insertAll set it to 1, update advances
    // it, and update and delete compare it in their WHERE clause.
    private long optimistLock; 
    
    private boolean optimistLockNull=true;
    
    private boolean optimistLockModified=false;
    
    public long getOptimistLock()
    {
        return optimistLock;
    }
    
    // Setting this by hand changes which row version the next update or delete will match.
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock=_optimistLock;
        optimistLockModified=true;
        optimistLockNull=false;
    }
    
    public void setNullOptimistLock()
    {
        optimistLock=0L;
        optimistLockModified=true;
        optimistLockNull=true;
    }
    
    // Sums OPTIMIST_LOCK like the other sum helpers; the result reflects lock counters, not row
    // counts.
    public static double sumOptimistLock(Connection _connection,
            String _where)
    throws SQLException
    {
        return sumByCriteria(_connection,_where,
              "OPTIMIST_LOCK");
    }
    
    /**
     * @return true if the column is null
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }
    private long pruebas; 
    
    private boolean pruebasNull=true;
    
    private boolean pruebasModified=false;
    
    public long getPruebas()
    {
        return pruebas;
    }
    
    // Marks PRUEBAS as modified, so the next partial insert or update includes it.
    public void setPruebas(long _pruebas)
    {
        pruebas=_pruebas;
        pruebasModified=true;
        pruebasNull=false;
    }
    
    public void setNullPruebas()
    {
        pruebas=0L;
        pruebasModified=true;
        pruebasNull=true;
    }
    
    // Sums PRUEBAS over the rows matching _where; when no row matches it returns 0.0.
    public static double sumPruebas(Connection _connection,
            String _where)
    throws SQLException
    {
        return sumByCriteria(_connection,_where,
              "PRUEBAS");
    }
    
    /**
     * @return true if the column is null
     */
    public boolean isNullPruebas()
    {
        return pruebasNull;
    }
    private String usuario; 
    
    private boolean usuarioNull=true;
    
    private boolean usuarioModified=false;
    
    // Uses the same empty-string mapping for null and the text "null" as the other string getters.
    public String getUsuario()
    {
        if (usuario==null) return "";
        if (usuario.equals("null")) return "";
        return usuario;
    }
    
    public void setUsuario(String _usuario)
    {
        usuario=_usuario;
        usuarioModified=true;
        usuarioNull=usuario==null;
    }
    
    public void setNullUsuario()
    {
        usuario=null;
        usuarioModified=true;
        usuarioNull=true;
    }
    
   
    /**
     * @return true if the column is null
     */
    public boolean isNullUsuario()
    {
        return usuarioNull;
    }
    private long idPtccTipoDesc; 
    
    private boolean idPtccTipoDescNull=true;
    
    private boolean idPtccTipoDescModified=false;
    
    public long getIdPtccTipoDesc()
    {
        return idPtccTipoDesc;
    }
    
    // Sets the value and clears the null flag in the same way as the other long setters.
    public void setIdPtccTipoDesc(long _idPtccTipoDesc)
    {
        idPtccTipoDesc=_idPtccTipoDesc;
        idPtccTipoDescModified=true;
        idPtccTipoDescNull=false;
    }
    
    public void setNullIdPtccTipoDesc()
    {
        idPtccTipoDesc=0L;
        idPtccTipoDescModified=true;
        idPtccTipoDescNull=true;
    }
    
    // Sums ID_PTCC_TIPO_DESC through sumByCriteria, with _where spliced in as written.
    public static double sumIdPtccTipoDesc(Connection _connection,
            String _where)
    throws SQLException
    {
        return sumByCriteria(_connection,_where,
              "ID_PTCC_TIPO_DESC");
    }
    
    /**
     * @return true if the column is null
     */
    public boolean isNullIdPtccTipoDesc()
    {
        return idPtccTipoDescNull;
    }
    
    /**
     * Copies the object
     */
    public CenopePtccVersionesLaa copy()
    {
        // Each column is copied through its setter or setNull method, so every column of the new
        // object is flagged modified and an insert of the copy writes all of them. String columns
        // are read through their getters, so a stored text "null" arrives as an empty string with
        // its null flag false.
        final CenopePtccVersionesLaa newObj=
          new CenopePtccVersionesLaa();
        
        if (idVersionLaaNull) newObj.setNullIdVersionLaa();
        else newObj.setIdVersionLaa(getIdVersionLaa());
        if (idPermTrabajoNull) newObj.setNullIdPermTrabajo();
        else newObj.setIdPermTrabajo(getIdPermTrabajo());
        if (numVersionNull) newObj.setNullNumVersion();
        else newObj.setNumVersion(getNumVersion());
        if (comentariosNull) newObj.setNullComentarios();
        else newObj.setComentarios(getComentarios());
        if (codUsuActNull) newObj.setNullCodUsuAct();
        else newObj.setCodUsuAct(getCodUsuAct());
        if (fecHorActNull) newObj.setNullFecHorAct();
        else newObj.setFecHorActExtended(getFecHorAct());
        if (optimistLockNull) newObj.setNullOptimistLock();
        else newObj.setOptimistLock(getOptimistLock());
        if (pruebasNull) newObj.setNullPruebas();
        else newObj.setPruebas(getPruebas());
        if (usuarioNull) newObj.setNullUsuario();
        else newObj.setUsuario(getUsuario());
        if (idPtccTipoDescNull) newObj.setNullIdPtccTipoDesc();
        else newObj.setIdPtccTipoDesc(getIdPtccTipoDesc());
        return newObj;
    }
    
    /**
     * Resets modified flags for each property
     */ 
    protected void resetModifiedFlags()
    {
        // Called after loadResultSet and after each successful insert or update, so the object
        // then reports no pending changes.
        idVersionLaaModified=false;
        idPermTrabajoModified=false;
        numVersionModified=false;
        comentariosModified=false;
        codUsuActModified=false;
        fecHorActModified=false;
        optimistLockModified=false;
        pruebasModified=false;
        usuarioModified=false;
        idPtccTipoDescModified=false;
    }
    
    /**
     * Enables modified flags for each property
     */
    protected void setModifiedFlags()
    {
        // Used after delete, so that a later write of this object treats every column, including
        // OPTIMIST_LOCK, as changed.
        idVersionLaaModified=true;
        idPermTrabajoModified=true;
        numVersionModified=true;
        comentariosModified=true;
        codUsuActModified=true;
        fecHorActModified=true;
        optimistLockModified=true;
        pruebasModified=true;
        usuarioModified=true;
        idPtccTipoDescModified=true;
    }
    
    /**
     * Inserts the object, only with the modified columns.
     */
    public boolean insert(Connection _connection)
    throws SQLException
    {
        final StringBuffer strColumns=new StringBuffer(147);
        final StringBuffer strValues=new StringBuffer(30);
        // Separator for the next item: a space before the first one, then a comma. Example: with
        // only ID_VERSION_LAA and NUM_VERSION modified, the columns become '
        // "ID_VERSION_LAA","NUM_VERSION","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime=' ';
        
        if (idVersionLaaModified)
        {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes, which makes them quoted identifiers in
            // SQL, so their case is taken exactly as written.
            strColumns.append('"');
            strColumns.append("ID_VERSION_LAA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (idPermTrabajoModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PERM_TRABAJO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (numVersionModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_VERSION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (comentariosModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COMENTARIOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (codUsuActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USU_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (fecHorActModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (pruebasModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PRUEBAS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (usuarioModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        if (idPtccTipoDescModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PTCC_TIPO_DESC");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }

        // OPTIMIST_LOCK is always appended last, whatever its modified flag, so even with no
        // modified column the statement inserts just the lock.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';

        // The constant 49 is only an initial capacity for the fixed text around the two lists;
        // StringBuffer grows if needed.
        final StringBuffer strSentence=
          new StringBuffer(49+
                strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_VERSIONES_LAA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps=null;
        int iIndex=1;
        try
        {
            ps=_connection.prepareStatement(strSentence.toString());
            // Parameters must be bound in exactly the order the columns were appended, testing the
            // same flags, so the placeholder positions line up. A new column has to be added to
            // both passes at the same position.
            if (idVersionLaaModified)
            {
                if (idVersionLaaNull) 
                  ps.setNull(iIndex,Types.NUMERIC);
                else ps.setLong(iIndex,idVersionLaa);
                iIndex++;
            }
            if (idPermTrabajoModified)
            {
                if (idPermTrabajoNull) 
                  ps.setNull(iIndex,Types.NUMERIC);
                else ps.setLong(iIndex,idPermTrabajo);
                iIndex++;
            }
            if (numVersionModified)
            {
                if (numVersionNull) 
                  ps.setNull(iIndex,Types.NUMERIC);
                else ps.setLong(iIndex,numVersion);
                iIndex++;
            }
            if (comentariosModified)
            {
                if (comentariosNull) 
                  ps.setNull(iIndex,Types.VARCHAR);
                else ps.setString(iIndex,comentarios);
                iIndex++;
            }
            if (codUsuActModified)
            {
                if (codUsuActNull) 
                  ps.setNull(iIndex,Types.VARCHAR);
                else ps.setString(iIndex,codUsuAct);
                iIndex++;
            }
            if (fecHorActModified)
            {
                // NULL is bound with type DATE, and a non-null value as a Timestamp built from the
                // Date's milliseconds, so a time of day set through setFecHorActExtended reaches
                // the database.
                if (fecHorActNull) 
                  ps.setNull(iIndex,Types.DATE);
                else ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if (pruebasModified)
            {
                if (pruebasNull) 
                  ps.setNull(iIndex,Types.NUMERIC);
                else ps.setLong(iIndex,pruebas);
                iIndex++;
            }
            if (usuarioModified)
            {
                if (usuarioNull) 
                  ps.setNull(iIndex,Types.VARCHAR);
                else ps.setString(iIndex,usuario);
                iIndex++;
            }
            if (idPtccTipoDescModified)
            {
                if (idPtccTipoDescNull) 
                  ps.setNull(iIndex,Types.NUMERIC);
                else ps.setLong(iIndex,idPtccTipoDesc);
                iIndex++;
            }

            // iIndex now points at the final placeholder, which is always OPTIMIST_LOCK, written
            // as 1 for a new row.
            ps.setLong(iIndex,1L);
            // The field is set before executeUpdate, so if the insert throws, the object already
            // holds lock 1 while its other modified flags stay set.
            setOptimistLock(1L);
            ps.executeUpdate();
        }        
        finally
        {
            if (ps!=null) ps.close();
        }
        // Reached only when executeUpdate did not throw, so the method either returns true or
        // propagates the SQLException.
        resetModifiedFlags();
        return true;
    }
    
    /**
     * Inserts the object with all its columns.
     */
    public boolean insertAll(final Connection _connection)
    throws SQLException
    {
        PreparedStatement ps=null;
        int iIndex=1;
        try
        {
            // Ignores the modified flags and writes all ten columns; each null flag decides
            // between setNull and a real value.
            ps=_connection.prepareStatement(SQL_INSERT_ALL);
            if (idVersionLaaNull) 
              ps.setNull(iIndex,Types.NUMERIC);
            else ps.setLong(iIndex,idVersionLaa);
            iIndex++;
            if (idPermTrabajoNull) 
              ps.setNull(iIndex,Types.NUMERIC);
            else ps.setLong(iIndex,idPermTrabajo);
            iIndex++;
            if (numVersionNull) 
              ps.setNull(iIndex,Types.NUMERIC);
            else ps.setLong(iIndex,numVersion);
            iIndex++;
            if (comentariosNull) 
              ps.setNull(iIndex,Types.VARCHAR);
            else ps.setString(iIndex,comentarios);
            iIndex++;
            if (codUsuActNull) 
              ps.setNull(iIndex,Types.VARCHAR);
            else ps.setString(iIndex,codUsuAct);
            iIndex++;
            if (fecHorActNull) 
              ps.setNull(iIndex,Types.DATE);
            else ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            iIndex++;
            if (pruebasNull) 
              ps.setNull(iIndex,Types.NUMERIC);
            else ps.setLong(iIndex,pruebas);
            iIndex++;
            if (usuarioNull) 
              ps.setNull(iIndex,Types.VARCHAR);
            else ps.setString(iIndex,usuario);
            iIndex++;
            if (idPtccTipoDescNull) 
              ps.setNull(iIndex,Types.NUMERIC);
            else ps.setLong(iIndex,idPtccTipoDesc);
            iIndex++;
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        }        
        finally
        {
            if (ps!=null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }
    
    /**
     * Updates the object
     * @see #resetModifiedFlags
     */
    public boolean update(Connection _connection)
    throws SQLException,GcgcCorruptedRegisterException
    {
        // Collects 'COLUMN=?' items for the modified columns only, using the same space-then-comma
        // separator as insert.
        final StringBuffer strSet=new StringBuffer(167);
        char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        // Replaced before use whenever a statement is actually executed.
        long lNextOptimistLock=1;
        if (idVersionLaaModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_VERSION_LAA");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (idPermTrabajoModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PERM_TRABAJO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (numVersionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("NUM_VERSION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (comentariosModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COMENTARIOS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (codUsuActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (fecHorActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (pruebasModified)
        {
            strSet.append(cFirstTime);
            strSet.append("PRUEBAS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (usuarioModified)
        {
            strSet.append(cFirstTime);
            strSet.append("USUARIO");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (idPtccTipoDescModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_PTCC_TIPO_DESC");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        // OPTIMIST_LOCK=? is always the last SET item, just ahead of the two WHERE placeholders.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // When no data column is modified, nothing is sent and the method still returns true; a
        // change to OPTIMIST_LOCK alone does not trigger a write.
        if (hasColumnToUpdate)
        {
            final StringBuffer strSentence=
              new StringBuffer(80+strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_VERSIONES_LAA ");
            strSentence.append("SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_VERSION_LAA=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate=null;
            int iIndex=1;
            
            try
            {
                psUpdate=
                  _connection.prepareStatement(strSentence.toString());
                if (idVersionLaaModified)
                {
                    if (idVersionLaaNull) 
                      psUpdate.setNull(iIndex,Types.NUMERIC);
                    else psUpdate.setLong(iIndex,idVersionLaa);
                    iIndex++;
                }
                if (idPermTrabajoModified)
                {
                    if (idPermTrabajoNull) 
                      psUpdate.setNull(iIndex,Types.NUMERIC);
                    else psUpdate.setLong(iIndex,idPermTrabajo);
                    iIndex++;
                }
                if (numVersionModified)
                {
                    if (numVersionNull) 
                      psUpdate.setNull(iIndex,Types.NUMERIC);
                    else psUpdate.setLong(iIndex,numVersion);
                    iIndex++;
                }
                if (comentariosModified)
                {
                    if (comentariosNull) 
                      psUpdate.setNull(iIndex,Types.VARCHAR);
                    else psUpdate.setString(iIndex,comentarios);
                    iIndex++;
                }
                if (codUsuActModified)
                {
                    if (codUsuActNull) 
                      psUpdate.setNull(iIndex,Types.VARCHAR);
                    else psUpdate.setString(iIndex,codUsuAct);
                    iIndex++;
                }
                if (fecHorActModified)
                {
                    if (fecHorActNull) 
                      psUpdate.setNull(iIndex,Types.DATE);
                    else psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                    iIndex++;
                }
                if (pruebasModified)
                {
                    if (pruebasNull) 
                      psUpdate.setNull(iIndex,Types.NUMERIC);
                    else psUpdate.setLong(iIndex,pruebas);
                    iIndex++;
                }
                if (usuarioModified)
                {
                    if (usuarioNull) 
                      psUpdate.setNull(iIndex,Types.VARCHAR);
                    else psUpdate.setString(iIndex,usuario);
                    iIndex++;
                }
                if (idPtccTipoDescModified)
                {
                    if (idPtccTipoDescNull) 
                      psUpdate.setNull(iIndex,Types.NUMERIC);
                    else psUpdate.setLong(iIndex,idPtccTipoDesc);
                    iIndex++;
                }

                // the lock value cycles from 1 to 99
                if (optimistLock<99) lNextOptimistLock=optimistLock+1;
                else lNextOptimistLock=1;
                psUpdate.setLong(iIndex,lNextOptimistLock);
                iIndex++;
                // The key and the in-memory lock fill the two WHERE placeholders after the new
                // lock in the SET list.
                psUpdate.setLong(iIndex,this.idVersionLaa);
                iIndex++;
                psUpdate.setLong(iIndex,optimistLock);
                
                int iNumRows=psUpdate.executeUpdate();
                // Zero rows means no row had this key and lock, for example when another writer
                // has already advanced the lock or the row was deleted. The object then keeps its
                // old lock and its modified flags.
                if (iNumRows==0)
                {
                    throw new GcgcCorruptedRegisterException(
                      "No rows updated in table CENOPE_PTCC_VERSIONES_LAA");
                }
            }
            finally
            {
                if (psUpdate!=null) psUpdate.close();
            }
            // The new lock is adopted only after the update succeeds, so the next update matches
            // the value now stored in the row.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    
    /**
     * Removes the object from database
     * @see #setModifiedFlags
     */
    public boolean delete(Connection _connection)
    throws SQLException,GcgcCorruptedRegisterException
    {
        PreparedStatement ps=null;
        int iIndex=1;
        try
        {
            ps=_connection.prepareStatement(SQL_DELETE);
            // The key and lock are bound as held in memory, so the object must carry the lock of
            // the row it read or last wrote.
            ps.setLong(iIndex,idVersionLaa);
            iIndex++;
            ps.setLong(iIndex,optimistLock);
            if (ps.executeUpdate()==0)
              throw new GcgcCorruptedRegisterException(
                "No rows updated in table CENOPE_PTCC_VERSIONES_LAA");
        }        
        finally
        {
            if (ps!=null) ps.close();
        }
        // Runs only after a row was deleted; it marks every column modified so that a later insert
        // writes them all again.
        setModifiedFlags();
        return true;
    }
    
    /**
     * Reads a CenopePtccVersionesLaa
     */
    public static CenopePtccVersionesLaa read(Connection _connection,
            final long _idVersionLaa)
    throws SQLException
    {
        // Returns null when no row has the key; a matching row is loaded into a new object with no
        // modified flags set.
        CenopePtccVersionesLaa refCenopePtccVersionesLaa=
          new CenopePtccVersionesLaa();
        PreparedStatement ps=null;
        int iIndex=1;
        
        ps=_connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idVersionLaa);
        iIndex++;
        // The ResultSet is released when ps is closed, because closing a statement also closes its
        // current result set.
        ResultSet rs=ps.executeQuery();
        if (rs.next()) 
          refCenopePtccVersionesLaa.loadResultSet(rs);
        else refCenopePtccVersionesLaa=null;
        ps.close();
        return refCenopePtccVersionesLaa;
    }
    
    /**
     * Loads this instance from the current row of the ResultSet
     * @param _rs ResultSet to load the object
     */
    public void loadResultSet(ResultSet _rs)
    throws SQLException
    {
        // getLong returns 0 for SQL NULL, so each null flag must be read from wasNull right after
        // its own get call, before the next column is read.
        idVersionLaa=_rs.getLong("ID_VERSION_LAA");
        idVersionLaaNull=_rs.wasNull();
        idPermTrabajo=_rs.getLong("ID_PERM_TRABAJO");
        idPermTrabajoNull=_rs.wasNull();
        numVersion=_rs.getLong("NUM_VERSION");
        numVersionNull=_rs.wasNull();
        comentarios=_rs.getString("COMENTARIOS");
        comentariosNull=_rs.wasNull();
        codUsuAct=_rs.getString("COD_USU_ACT");
        codUsuActNull=_rs.wasNull();
        // getDate is called twice; the wasNull check that follows reflects the second call, which
        // reads the same column.
        if (_rs.getDate("FEC_HOR_ACT")!=null)
          fecHorAct=new Date(_rs.getDate(
            "FEC_HOR_ACT").getTime());
        else fecHorAct=null;
        fecHorActNull=_rs.wasNull();
        optimistLock=_rs.getLong("OPTIMIST_LOCK");
        optimistLockNull=_rs.wasNull();
        pruebas=_rs.getLong("PRUEBAS");
        pruebasNull=_rs.wasNull();
        usuario=_rs.getString("USUARIO");
        usuarioNull=_rs.wasNull();
        idPtccTipoDesc=_rs.getLong("ID_PTCC_TIPO_DESC");
        idPtccTipoDescNull=_rs.wasNull();
        // A freshly loaded object therefore writes nothing on update until a setter is called.
        resetModifiedFlags();
    }
    
    /**
     * Makes a search over the database in order to read a vector of data
     * @param _where criteria used
     * @param _sort sort string used
     */
    public static Vector search(Connection _connection,
            String _where,
            String _sort)
    throws SQLException
    {
        // Example: _where "ID_PERM_TRABAJO=5" with _sort "NUM_VERSION" gives "SELECT * FROM
        // CENOPE_PTCC_VERSIONES_LAA WHERE ID_PERM_TRABAJO=5  ORDER BY NUM_VERSION "; both strings
        // are inserted exactly as written.
        String query="SELECT * FROM CENOPE_PTCC_VERSIONES_LAA ";
        if ((_where!=null)&&(_where.trim().length()>0)) 
          query=query+"WHERE "+_where+" ";
        if ((_sort!=null)&&(_sort.trim().length()>0)) 
          query=query+" ORDER BY "+_sort+" ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // Elements keep the result-set order, and each one is a fully loaded object with its
        // modified flags cleared.
        Vector myCenopePtccVersionesLaaes=new Vector();
        while(ls_rs.next())
        {
            CenopePtccVersionesLaa myCenopePtccVersionesLaa=
              new CenopePtccVersionesLaa();
            myCenopePtccVersionesLaa.loadResultSet(ls_rs);
            myCenopePtccVersionesLaaes.addElement(myCenopePtccVersionesLaa);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePtccVersionesLaaes;
    }
    
    /**
     * Searches using an iterator over the open ResultSet
     * @see isf.persistence.ISQLIterator
     */
    public static ISQLIterator searchIterator(Connection _connection,
            String _where,
            String _sort)
    throws SQLException
    {
        String query="SELECT * FROM CENOPE_PTCC_VERSIONES_LAA ";
        if ((_where!=null)&&(_where.trim().length()>0)) 
          query=query+"WHERE "+_where+" ";
        if ((_sort!=null)&&(_sort.trim().length()>0)) 
          query=query+" ORDER BY "+_sort+" ";
        Statement myStatement=_connection.createStatement();
        // The statement and result set stay open and belong to the returned iterator; the caller
        // must call its close method to release both.
        ResultSet ls_rs=myStatement.executeQuery(query);
        ISQLIterator itCenopePtccVersionesLaaes=
          new SQLIterator(ls_rs);
        return itCenopePtccVersionesLaaes;
    }
    
    /**
     * Counts the number of elements using a certain criteria
     * @param _where criteria used
     */
    public static long countByCriteria(Connection _connection,
            String _where)
    throws SQLException
    {
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_VERSIONES_LAA ";
        if ((_where!=null)&&(_where.trim().length()>0)) 
          query=query+"WHERE "+_where+" ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        // COUNT(*) always returns exactly one row, so the result of next is not checked.
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    /**
     * Summarizes the values of a certain column using a certain criteria
     * @param _where conditions used
     * @param _columnName column name
     */
    private static double sumByCriteria(Connection _connection,
            String _where,
            String _columnName)
    throws SQLException
    {
        String query=
          "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_VERSIONES_LAA ";
        if ((_where!=null)&&(_where.trim().length()>0)) 
          query=query+"WHERE "+_where+" ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no matching rows yields SQL NULL, which getDouble returns as 0.0, so an empty
        // match looks the same as a real zero sum.
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * Computes an aggregate function over the values of a certain column 
     * using a certain criteria
     * @param _where conditions used
     * @param _columnName column name
     * @param _function function name
     */
    private static Object functionByCriteria(Connection _connection,
            String _where,
            String _columnName,
            String _function)
    throws SQLException
    {
        // Both _function and _columnName are spliced into the SQL text; within this class they
        // come from maxByCriteria and minByCriteria with MAX or MIN.
        String query="SELECT "+_function+"("+_columnName+") AS CALCULATION"+
          " FROM CENOPE_PTCC_VERSIONES_LAA ";
        if ((_where!=null)&&(_where.trim().length()>0)) 
          query=query+"WHERE "+_where+" ";
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        Object obj_result=null;
        // With no row the result stays null; MAX or MIN over no matching rows returns one row
        // holding NULL, which also gives null.
        if (ls_rs.next()) 
        {
            obj_result=ls_rs.getObject("CALCULATION");
            // Numeric BigDecimal results are turned into Double and Timestamp results into
            // java.sql.Date; any other type, such as a string, is returned unchanged.
            if (obj_result instanceof BigDecimal)
            {
                obj_result=new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result=new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * Gets the maximum of a certain column using a certain criteria
     * @param _where conditions used
     * @param _columnName column name
     */
    public static Object maxByCriteria(Connection _connection,
            String _where,
            String _columnName)
    throws SQLException
    {
        // Example: maxByCriteria(conn, "ID_PERM_TRABAJO=5", "NUM_VERSION") returns the highest
        // version number, as a Double when the driver reports a BigDecimal, or null when no row
        // matches.
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }
    
    /**
     * Gets the minimum of a certain column using a certain criteria
     * @param _where conditions used
     * @param _columnName column name
     */
    public static Object minByCriteria(Connection _connection,
            String _where,
            String _columnName)
    throws SQLException
    {
        // Same conversions and null result as maxByCriteria, using MIN.
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }
    
    
    /**
     * Calculate a new identifier for this element
     */
    public void newId(Connection _connection)
    throws SQLException
    {
        ResultSet rs=null;
        Statement st=null;
        try
        {
            st=_connection.createStatement();
            // Uses Oracle-style sequence syntax; if the query returns no row, the key is left
            // unchanged.
            rs=st.executeQuery(
              "SELECT CENOPE_SEQ_PTCC_VERSIONES_LAA.NEXTVAL FROM DUAL");
            // setIdVersionLaa marks the key as modified, so the next partial insert includes it.
            if (rs.next()) setIdVersionLaa(rs.getLong(1));
            rs.close();
        }
        finally
        {
            // Closing the statement in finally also releases its result set when executeQuery or
            // next throws.
            if (st!=null) st.close();
        }
    }
        
    /**
     * Calculate a new identifier for this element
     */
    public void newId()
    throws SQLException
    {
        // Draws the sequence value on a connection borrowed from the shared Pool instead of the
        // caller's, and hands it back in finally even if newId throws.
        final Pool refPool=Pool.getInstance();
        Connection conn=null;
        try
        {
            conn=refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn!=null)
              refPool.freeConnection(conn);
        }      
    }
    
       
    // Wraps the open result set returned by searchIterator and reads one row ahead, so hasNext
    // needs no database call.
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        /**
         * True while rs is positioned on a row not yet returned; each rs.next call updates it.
         */
        boolean ne;
        
        /**
         * Subclass constructor.
         * @param _rs ResultSet of the search
         * @throws SQLException if an unexpected error occurs
         */
        public SQLIterator(ResultSet _rs)
        throws SQLException
        {
            rs=_rs;
            // Advancing once here puts the iterator on the first row, or sets the flag to false
            // for an empty result.
            ne=rs.next();
        }
        
        /**
         * Indicates if there are more elements
         * @return true if there are more elements, false otherwise
         * @throws SQLException if an unexpected error occurs
         */
        public boolean hasNext()
        throws SQLException
        {
            return ne;
        }
        
        /**
         * Returns the next element if there is one
         * @return The next element
         * @throws SQLException if an unexpected error occurs
         * @throws NoSuchElementException if there is no element to return
         */
        public Object next()
        throws SQLException 
        {
            if (hasNext())
            {            
                CenopePtccVersionesLaa myCenopePtccVersionesLaa=
                  new CenopePtccVersionesLaa();
                // Loads the current row before advancing, so the returned object is the row that
                // hasNext just reported.
                myCenopePtccVersionesLaa.loadResultSet(rs);
                ne=rs.next();
                return myCenopePtccVersionesLaa;
            }
            // Thrown on any call made after the last row has been returned.
            throw new NoSuchElementException();
        }
        
        /**
         * Closes iterator
         * @throws SQLException if an unexpected error occurs
         */
        public void close()
        throws SQLException
        {
            // The statement is obtained before rs.close, because JDBC does not allow getStatement
            // on a closed result set; closing both ends the search.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
                
    }    
}
