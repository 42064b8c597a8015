/*
 * Maps one row of table CENOPE_DEIN_COMENTARIOS to an object with a field per column, and runs the
 * JDBC insert, update, delete, read and aggregate queries for it. Two bit masks hold per-column
 * state and each setter updates them: __flagsNul marks which fields are SQL NULL and __flagsMod
 * marks which have changed since the last load or write. insert and update build their column
 * lists and bind their parameters from __flagsMod. Both then clear it, so an object loaded with
 * read or search writes back only what was set since. The OPTIMIST_LOCK column is checked on
 * update and delete and changed on every successful write.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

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
 * 	Tabla para almacenar los comentarios adicionales en el descargo
*/

public class CenopeDeinComentarios
{


    /**
     * Column order here must match the binding order in insertAll: the seven data columns in bit
     * order, skipping the lock bit 0x08, then OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEIN_COMENTARIOS(ID_DEIN_COMENTARIOS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_DEIN_DESCARGO,COD_USUARIO_COMENTARIO,FEC_HOR_COMENTARIO_TS,DES_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Matches on both key and lock, so a row changed by another writer since this object read it
     * is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DEIN_COMENTARIOS WHERE ID_DEIN_COMENTARIOS=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_DEIN_COMENTARIOS WHERE ID_DEIN_COMENTARIOS=?";

    /**
     * Identificador unico del comentario
    */
	public long getIdDeinComentarios() 
	{ 
        return idDeinComentarios; 
    }

	public void setIdDeinComentarios(long _idDeinComentarios) 
	{ 
        idDeinComentarios= _idDeinComentarios; 
        // Bit 0x01 is this field's slot in both masks; the setter marks it modified and clears its
        // null bit with 0xFE, which keeps the other seven bits.
        __flagsMod|= (byte) 0x01;
        __flagsNul&=(byte)0xFE;
    }

    public void setNullIdDeinComentarios()
    {
        // A null key is held as 0 in the long field, so only isNullIdDeinComentarios tells a
        // stored 0 from SQL NULL.
        idDeinComentarios= 0L;
        __flagsMod|= (byte)0x01;
        __flagsNul|= (byte)0x01;
    }

	public static double sumIdDeinComentarios(Connection _connection, String _where) throws SQLException
	{ 
        // Runs SUM over the key column for rows matching the raw SQL condition in _where; see
        // sumByCriteria for the empty case.
        return sumByCriteria(_connection, _where, "ID_DEIN_COMENTARIOS");        
    }

    /**
     * Returns true if field idDeinComentarios is null
    */
	public boolean isNullIdDeinComentarios()
	{
        return (__flagsNul & 0x01) != 0;
    }

    /**
     * C&oacute;digo de usuario
     */
	public String getCodUsuarioAct() 
	{ 
        // The getter maps both Java null and the literal text "null" to "", so callers that need
        // to tell NULL from empty must use isNullCodUsuarioAct.
        if (codUsuarioAct == null) return "";
        if (codUsuarioAct.equals("null")) return "";
        return codUsuarioAct; 
    }

	public void setCodUsuarioAct(String _codUsuarioAct) 
	{ 
        codUsuarioAct= _codUsuarioAct; 
        __flagsMod|= (byte) 0x02;
        // The null bit follows the argument, so passing null here has the same effect as
        // setNullCodUsuarioAct.
        if (codUsuarioAct == null) __flagsNul|= (byte) 0x02; else __flagsNul&=(byte)0xFD;
    }

    public void setNullCodUsuarioAct()
    {
        codUsuarioAct= null;
        __flagsMod|= (byte)0x02;
        __flagsNul|= (byte)0x02;
    }

    /**
     * Returns true if field codUsuarioAct is null
    */
	public boolean isNullCodUsuarioAct()
	{
        return (__flagsNul & 0x02) != 0;
    }

    /**
     * Fecha y hora de actualizaci&oacute;n
     */
	public Date getFecHorAct() 
	{ 
        return fecHorAct; 
    }

	public void setFecHorAct(Date _fecHorAct) 
	{ 
        // The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored. The
        // null bit is then set from that result, not from the argument.
        fecHorAct= SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); 
        __flagsMod|= (byte) 0x04;
        if (fecHorAct == null) __flagsNul|= (byte) 0x04; else __flagsNul&=(byte)0xFB;
    }

    /**
    * Set the field value keeping the full date, without removing the time.
    */
	public void setFecHorActExtended(Date _fecHorAct) 
	{ 
        // Stores the Date exactly as given. copy uses this setter so the duplicate keeps the same
        // value as the source.
        fecHorAct= _fecHorAct; 
        __flagsMod|= (byte) 0x04;
        if (fecHorAct == null) __flagsNul|= (byte) 0x04; else __flagsNul&=(byte)0xFB;
    }

    public void setNullFecHorAct()
    {
        fecHorAct= null;
        __flagsMod|= (byte)0x04;
        __flagsNul|= (byte)0x04;
    }

    /**
     * Returns true if field fecHorAct is null
    */
	public boolean isNullFecHorAct()
	{
        return (__flagsNul & 0x04) != 0;
    }

    /**
     * Campo para control de concurrencia y bloqueos optimistas
     */
	public long getOptimistLock() 
	{ 
        return optimistLock; 
    }

	/**
	 * Callers seldom need this, since insert, insertAll and a successful update overwrite the lock
	 * themselves.
	 */
	public void setOptimistLock(long _optimistLock) 
	{ 
        optimistLock= _optimistLock; 
        __flagsMod|= (byte) 0x08;
        __flagsNul&=(byte)0xF7;
    }

    public void setNullOptimistLock()
    {
        // As with the key, NULL is stored as 0 and only the 0x08 null bit records it.
        optimistLock= 0L;
        __flagsMod|= (byte)0x08;
        __flagsNul|= (byte)0x08;
    }

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{ 
        // Sums the lock column over rows matching _where, using the same shared query as the other
        // sum methods.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");        
    }

    /**
     * Returns true if field optimistLock is null
    */
	public boolean isNullOptimistLock()
	{
        return (__flagsNul & 0x08) != 0;
    }

    /**
     * Identificador del descargo al que pertenece el comentario
    */
	public long getIdDeinDescargo() 
	{ 
        return idDeinDescargo; 
    }

	public void setIdDeinDescargo(long _idDeinDescargo) 
	{ 
        // Bit 0x10 holds the parent descargo key; 0xEF clears only that bit in the null mask.
        idDeinDescargo= _idDeinDescargo; 
        __flagsMod|= (byte) 0x10;
        __flagsNul&=(byte)0xEF;
    }

    public void setNullIdDeinDescargo()
    {
        idDeinDescargo= 0L;
        __flagsMod|= (byte)0x10;
        __flagsNul|= (byte)0x10;
    }

	public static double sumIdDeinDescargo(Connection _connection, String _where) throws SQLException
	{ 
        // Sums the parent key column over rows matching _where.
        return sumByCriteria(_connection, _where, "ID_DEIN_DESCARGO");        
    }

    /**
     * Returns true if field idDeinDescargo is null
    */
	public boolean isNullIdDeinDescargo()
	{
        return (__flagsNul & 0x10) != 0;
    }

    /**
     * C&oacute;digo de usuario
     */
	public String getCodUsuarioComentario() 
	{ 
        if (codUsuarioComentario == null) return "";
        // Like the other string getters, NULL and the text "null" both come back as "".
        if (codUsuarioComentario.equals("null")) return "";
        return codUsuarioComentario; 
    }

	public void setCodUsuarioComentario(String _codUsuarioComentario) 
	{ 
        codUsuarioComentario= _codUsuarioComentario; 
        __flagsMod|= (byte) 0x20;
        // Bit 0x20 is this column's slot; a null argument sets the null bit instead of clearing
        // it.
        if (codUsuarioComentario == null) __flagsNul|= (byte) 0x20; else __flagsNul&=(byte)0xDF;
    }

    public void setNullCodUsuarioComentario()
    {
        codUsuarioComentario= null;
        __flagsMod|= (byte)0x20;
        __flagsNul|= (byte)0x20;
    }

    /**
     * Returns true if field codUsuarioComentario is null
    */
	public boolean isNullCodUsuarioComentario()
	{
        return (__flagsNul & 0x20) != 0;
    }

    /**
     * Fecha y hora del comentario
     */
	public Timestamp getFecHorComentarioTs() 
	{ 
        return fecHorComentarioTs; 
    }

	public void setFecHorComentarioTs(Timestamp _fecHorComentarioTs) 
	{ 
        // The Timestamp is stored as given, with no trimming, unlike setFecHorAct.
        fecHorComentarioTs= _fecHorComentarioTs; 
        __flagsMod|= (byte) 0x40;
        // Bit 0x40 is this column's slot in both masks.
        if (fecHorComentarioTs == null) __flagsNul|= (byte) 0x40; else __flagsNul&=(byte)0xBF;
    }

    public void setNullFecHorComentarioTs()
    {
        fecHorComentarioTs= null;
        __flagsMod|= (byte)0x40;
        __flagsNul|= (byte)0x40;
    }

    /**
     * Returns true if field fecHorComentarioTs is null
    */
	public boolean isNullFecHorComentarioTs()
	{
        return (__flagsNul & 0x40) != 0;
    }

    /**
     * Texto del comentario
     */
	public String getDesComentario() 
	{ 
        // NULL and the literal "null" both read as "" here.
        if (desComentario == null) return "";
        if (desComentario.equals("null")) return "";
        return desComentario; 
    }

	public void setDesComentario(String _desComentario) 
	{ 
        desComentario= _desComentario; 
        __flagsMod|= (byte) 0x80;
        // Bit 0x80 is the highest bit of the byte; 0x7F clears only it.
        if (desComentario == null) __flagsNul|= (byte) 0x80; else __flagsNul&=(byte)0x7F;
    }

    public void setNullDesComentario()
    {
        desComentario= null;
        __flagsMod|= (byte)0x80;
        __flagsNul|= (byte)0x80;
    }

    /**
     * Returns true if field desComentario is null
    */
	public boolean isNullDesComentario()
	{
        return (__flagsNul & 0x80) != 0;
    }


    /**
     * The value fields below are read by the write methods only together with their bits in
     * __flagsNul and __flagsMod; a value whose null bit is set is never bound.
     */
    private long idDeinComentarios;
    private String codUsuarioAct;
    private Date fecHorAct;
    private long optimistLock;
    private long idDeinDescargo;
    private String codUsuarioComentario;
    private java.sql.Timestamp fecHorComentarioTs;
    private String desComentario;
    /**
     * Starts as 0xFF, so a new object has every column NULL until a setter or loadResultSet clears
     * the bits.
     */
    private byte __flagsNul=(byte)0xFF;
    /**
     * Starts as 0x00, so on a new object insert writes only OPTIMIST_LOCK until setters mark
     * columns as modified.
     */
    private byte __flagsMod=(byte)0x00;

    public CenopeDeinComentarios()
    {

    }

    /**
     * Builds an independent object by replaying each field through its setter or setNull method.
     * Every setter marks its bit modified, so the copy ends with __flagsMod at 0xFF and its insert
     * or update writes every column.
     */
    public CenopeDeinComentarios copy()
    {
        CenopeDeinComentarios newObj= new CenopeDeinComentarios();

        if ((__flagsNul & 0x01)!=0) newObj.setNullIdDeinComentarios(); else newObj.setIdDeinComentarios(this.getIdDeinComentarios());
        // The copy reads through the getter, so a non-null source value of "null" arrives in the
        // copy as "".
        if ((__flagsNul & 0x02)!=0) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        // The Extended setter is used so the copied Date keeps its time part instead of going
        // through the trimming setter.
        if ((__flagsNul & 0x04)!=0) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(this.getFecHorAct());
        if ((__flagsNul & 0x08)!=0) newObj.setNullOptimistLock(); else newObj.setOptimistLock(this.getOptimistLock());
        if ((__flagsNul & 0x10)!=0) newObj.setNullIdDeinDescargo(); else newObj.setIdDeinDescargo(this.getIdDeinDescargo());
        if ((__flagsNul & 0x20)!=0) newObj.setNullCodUsuarioComentario(); else newObj.setCodUsuarioComentario(this.getCodUsuarioComentario());
        if ((__flagsNul & 0x40)!=0) newObj.setNullFecHorComentarioTs(); else newObj.setFecHorComentarioTs(this.getFecHorComentarioTs());
        if ((__flagsNul & 0x80)!=0) newObj.setNullDesComentario(); else newObj.setDesComentario(this.getDesComentario());


        return newObj;
    }

    /**
     * Clears each of the eight modified bits one mask at a time, leaving __flagsMod at 0; called
     * after a successful insert, update or load.
     */
    protected void resetModifiedFlags()
    {
        __flagsMod&=(byte) 0xFE;
        __flagsMod&=(byte) 0xFD;
        __flagsMod&=(byte) 0xFB;
        __flagsMod&=(byte) 0xF7;
        __flagsMod&=(byte) 0xEF;
        __flagsMod&=(byte) 0xDF;
        __flagsMod&=(byte) 0xBF;
        __flagsMod&=(byte) 0x7F;
    }

    /**
     * Sets all eight modified bits. delete uses this so that inserting the same object again
     * writes every column.
     */
    protected void setModifiedFlags()
    {
        __flagsMod|= (byte) 0x01;
        __flagsMod|= (byte) 0x02;
        __flagsMod|= (byte) 0x04;
        __flagsMod|= (byte) 0x08;
        __flagsMod|= (byte) 0x10;
        __flagsMod|= (byte) 0x20;
        __flagsMod|= (byte) 0x40;
        __flagsMod|= (byte) 0x80;
    }
	/**
    * Insert the actual object in the database. Only the modified fields are inserted.
    * 
	* @param _connection	Valid persistence connection 
	* @return true if the object is inserted.
    * 
   */



	public boolean insert(Connection _connection) throws SQLException
	{
        // Builds the column list and placeholder list side by side, one entry per modified column
        // in fixed bit order. Initial capacities only size the buffers.
        StringBuffer strColumns= new StringBuffer(155);
        StringBuffer strValues=new StringBuffer(24);


        // Starts as a space so the first entry gets no leading comma; after any entry it becomes
        // ',' as the separator.
        char cFirstTime= ' ';
        PreparedStatement ps= null;
        if ((__flagsMod & 0x01) != 0)
        {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes, making them quoted SQL identifiers.
            strColumns.append('"');
            strColumns.append("ID_DEIN_COMENTARIOS");
            strColumns.append('"');
            strValues.append( cFirstTime);
            strValues.append('?');
            cFirstTime= ',';
        }
        if ((__flagsMod & 0x02) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append( cFirstTime);
            strValues.append('?');
            cFirstTime= ',';
        }
        if ((__flagsMod & 0x04) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append( cFirstTime);
            strValues.append('?');
            cFirstTime= ',';
        }
        if ((__flagsMod & 0x10) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEIN_DESCARGO");
            strColumns.append('"');
            strValues.append( cFirstTime);
            strValues.append('?');
            cFirstTime= ',';
        }
        if ((__flagsMod & 0x20) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_COMENTARIO");
            strColumns.append('"');
            strValues.append( cFirstTime);
            strValues.append('?');
            cFirstTime= ',';
        }
        if ((__flagsMod & 0x40) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_COMENTARIO_TS");
            strColumns.append('"');
            strValues.append( cFirstTime);
            strValues.append('?');
            cFirstTime= ',';
        }
        if ((__flagsMod & 0x80) != 0)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_COMENTARIO");
            strColumns.append('"');
            strValues.append( cFirstTime);
            strValues.append('?');
            cFirstTime= ',';
        }
        // OPTIMIST_LOCK is appended unconditionally whatever bit 0x08 says. Example: with only
        // bits 0x01 and 0x80 set the statement becomes INSERT INTO CENOPE_DEIN_COMENTARIOS(
        // "ID_DEIN_COMENTARIOS","DES_COMENTARIO","OPTIMIST_LOCK") VALUES ( ?,?,?).
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime= ',';
	
        // The buffer is sized to the exact length of the finished statement from its four parts.
        StringBuffer strSentence= new StringBuffer("INSERT INTO CENOPE_DEIN_COMENTARIOS(".length()+
            strColumns.length()+") VALUES (".length()+
            strValues.length()+")".length());
        
        strSentence.append("INSERT INTO CENOPE_DEIN_COMENTARIOS(") ;
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        // Parameter indexes are assigned in the same bit order used for the column list; the two
        // blocks must stay in step or values land in the wrong columns.
        int iIndex=1;


		try
		{

            ps= _connection.prepareStatement(strSentence.toString());


            if ((__flagsMod & 1L)!= 0L)
            {
                if ((__flagsNul & 0x01)!=0) ps.setNull(iIndex++, Types.NUMERIC); else ps.setLong(iIndex++, this.idDeinComentarios);
            }

            if ((__flagsMod & 2L)!= 0L)
            {
                if ((__flagsNul & 0x02)!=0) ps.setNull(iIndex++, Types.VARCHAR); else ps.setString(iIndex++, this.codUsuarioAct);
            }

            if ((__flagsMod & 4L)!= 0L)
            {
                // The Date's milliseconds are wrapped in a Timestamp, so whatever time part
                // fecHorAct holds is sent along with it.
                if ((__flagsNul & 0x04)!=0) ps.setNull(iIndex++, Types.DATE); else ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.fecHorAct.getTime()));
            }

            if ((__flagsMod & 16L)!= 0L)
            {
                if ((__flagsNul & 0x10)!=0) ps.setNull(iIndex++, Types.NUMERIC); else ps.setLong(iIndex++, this.idDeinDescargo);
            }

            if ((__flagsMod & 32L)!= 0L)
            {
                if ((__flagsNul & 0x20)!=0) ps.setNull(iIndex++, Types.VARCHAR); else ps.setString(iIndex++, this.codUsuarioComentario);
            }

            if ((__flagsMod & 64L)!= 0L)
            {
                if ((__flagsNul & 0x40)!=0) ps.setNull(iIndex++, Types.TIMESTAMP); else ps.setTimestamp(iIndex++, this.fecHorComentarioTs);
            }

            if ((__flagsMod & 128L)!= 0L)
            {
                if ((__flagsNul & 0x80)!=0) ps.setNull(iIndex++, Types.VARCHAR); else ps.setString(iIndex++, this.desComentario);
            }

            // A new row always starts with lock value 1, whatever optimistLock held, and the
            // object is set to match.
            ps.setLong(iIndex++, 1L);
            this.setOptimistLock(1L);



            // If executeUpdate throws, the finally block still closes the statement, but
            // resetModifiedFlags below is skipped, so the pending changes remain marked.
            // optimistLock has already been set to 1.
            ps.executeUpdate();

        }
        finally
        {
            if (ps!= null)ps.close();
        }

        // After a successful insert nothing is pending, so an immediate update would write no
        // columns.
        resetModifiedFlags();
        
        return true;
        
    }

   /**
    * Insert the actual object in the database with all its fields.
    * 
	* @param _connection	Valid persistence connection 
	* @return true if the object is inserted.
    * 
   */
	public boolean insertAll(Connection _connection) throws SQLException
	{

        // Unlike insert, this writes all eight columns whatever __flagsMod says, binding NULL for
        // any field whose null bit is set.
        PreparedStatement ps= null;
        int iIndex=1;
		try
		{
            ps= _connection.prepareStatement(SQL_INSERT_ALL);

            if ((__flagsNul & 0x01)!=0) ps.setNull(iIndex++, Types.NUMERIC); else ps.setLong(iIndex++, this.idDeinComentarios);

            if ((__flagsNul & 0x02)!=0) ps.setNull(iIndex++, Types.VARCHAR); else ps.setString(iIndex++, this.codUsuarioAct);

            if ((__flagsNul & 0x04)!=0) ps.setNull(iIndex++, Types.DATE); else ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.fecHorAct.getTime()));

            if ((__flagsNul & 0x10)!=0) ps.setNull(iIndex++, Types.NUMERIC); else ps.setLong(iIndex++, this.idDeinDescargo);

            if ((__flagsNul & 0x20)!=0) ps.setNull(iIndex++, Types.VARCHAR); else ps.setString(iIndex++, this.codUsuarioComentario);

            // Here the comment timestamp is rebuilt from its milliseconds before binding, while
            // insert and update bind the stored Timestamp object itself.
            if ((__flagsNul & 0x40)!=0) ps.setNull(iIndex++, Types.TIMESTAMP); else ps.setTimestamp(iIndex++, new java.sql.Timestamp(this.fecHorComentarioTs.getTime()));

            if ((__flagsNul & 0x80)!=0) ps.setNull(iIndex++, Types.VARCHAR); else ps.setString(iIndex++, this.desComentario);

            


            // As in insert, the new row's lock is fixed at 1 and mirrored into the object.
            ps.setLong(iIndex++, 1L);
            this.setOptimistLock(1L);


            ps.executeUpdate();
        }
        finally
        {
            if (ps!= null)ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
    * Update the actual object in the database.
    * 
	* @param _connection					Valid persistence connection 
	* @return true if the object is updated.
	* @throws GcgcCorruptedRegisterException	if the register was updated by another user.
    * 
   */

    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
   {
        // Builds the SET list from the modified columns in bit order, in the same way insert
        // builds its column list.
        StringBuffer strSet= new StringBuffer(171);

        char cFirstTime= ' ';
        // Stays false unless some data column was modified; the lock bit 0x08 is not checked, so
        // changing only optimistLock leaves this false.
        boolean hasColumnToUpdate=false;
        long lNextOptimistLock;
        PreparedStatement psUpdate= null;
        if ((__flagsMod & 0x01) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DEIN_COMENTARIOS");
            strSet.append("=?");
            cFirstTime= ',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x02) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime= ',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x04) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime= ',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x10) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_DEIN_DESCARGO");
            strSet.append("=?");
            cFirstTime= ',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x20) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_COMENTARIO");
            strSet.append("=?");
            cFirstTime= ',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x40) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_COMENTARIO_TS");
            strSet.append("=?");
            cFirstTime= ',';
            hasColumnToUpdate=true;
        }
        if ((__flagsMod & 0x80) != 0)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_COMENTARIO");
            strSet.append("=?");
            cFirstTime= ',';
            hasColumnToUpdate=true;
        }

        // The lock column is always added last to the SET list, since every effective update must
        // move it to its next value.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        
        // When no data column was modified, the method returns true without touching the database,
        // and the lock and flags stay as they were.
        if (hasColumnToUpdate)
        {

            StringBuffer strSentence= new StringBuffer(
            "UPDATE CENOPE_DEIN_COMENTARIOS SET ".length()+

            strSet.length()+" WHERE ID_DEIN_COMENTARIOS=? AND OPTIMIST_LOCK=?".length());

            strSentence.append("UPDATE CENOPE_DEIN_COMENTARIOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_DEIN_COMENTARIOS=? AND OPTIMIST_LOCK=?");

            // Parameter order is the modified columns in bit order, then the new lock for SET,
            // then the key and the current lock for the WHERE clause.
            int iIndex=1;

            try
            {
                psUpdate=  _connection.prepareStatement(strSentence.toString());


                if ((__flagsMod & 1L)!= 0L)
                {
                    if ((__flagsNul & 0x01)!=0) psUpdate.setNull(iIndex++, Types.NUMERIC); else psUpdate.setLong(iIndex++, this.idDeinComentarios);
                }

                if ((__flagsMod & 2L)!= 0L)
                {
                    if ((__flagsNul & 0x02)!=0) psUpdate.setNull(iIndex++, Types.VARCHAR); else psUpdate.setString(iIndex++, this.codUsuarioAct);
                }

                if ((__flagsMod & 4L)!= 0L)
                {
                    if ((__flagsNul & 0x04)!=0) psUpdate.setNull(iIndex++, Types.DATE); else psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(this.fecHorAct.getTime()));
                }

                if ((__flagsMod & 16L)!= 0L)
                {
                    if ((__flagsNul & 0x10)!=0) psUpdate.setNull(iIndex++, Types.NUMERIC); else psUpdate.setLong(iIndex++, this.idDeinDescargo);
                }

                if ((__flagsMod & 32L)!= 0L)
                {
                    if ((__flagsNul & 0x20)!=0) psUpdate.setNull(iIndex++, Types.VARCHAR); else psUpdate.setString(iIndex++, this.codUsuarioComentario);
                }

                if ((__flagsMod & 64L)!= 0L)
                {
                    if ((__flagsNul & 0x40)!=0) psUpdate.setNull(iIndex++, Types.TIMESTAMP); else psUpdate.setTimestamp(iIndex++, this.fecHorComentarioTs);
                }

                if ((__flagsMod & 128L)!= 0L)
                {
                    if ((__flagsNul & 0x80)!=0) psUpdate.setNull(iIndex++, Types.VARCHAR); else psUpdate.setString(iIndex++, this.desComentario);
                }

                // The lock value cycles from 1 to 99
                lNextOptimistLock=(this.optimistLock < 99)?this.optimistLock+1:1;


                psUpdate.setLong(iIndex++, lNextOptimistLock);


                // The WHERE clause uses the object's current key and lock field values.
                psUpdate.setLong(iIndex++, idDeinComentarios);
                psUpdate.setLong(iIndex++, this.optimistLock);

                // Zero rows means no row has this key with this lock value, so the update is
                // treated as a concurrent change. The exception leaves the object's lock and
                // modified flags untouched, so the pending changes are kept for a retry.
                if (psUpdate.executeUpdate()==0)
                {
                    throw(new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_COMENTARIOS"));
                }
            }
            finally
            {
                if (psUpdate!= null) psUpdate.close();
            }
            // Only after the row is written does the object take the new lock value, keeping it
            // equal to the stored one for the next update or delete.
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    
   /**
    * Delete the actual object from the database.
    * 
	* @param _connection	Valid persistence connection 
	* @return true if the object is deleted.
	* @throws GcgcCorruptedRegisterException if the register was updated by another user.
   */
	
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{

        // Matches the row on the object's key and current lock value, so a stale object cannot
        // delete a row that another writer has since changed.
        PreparedStatement ps= null;
        int iIndex=1;
		try
        {
            ps= _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex++, this.idDeinComentarios);
            ps.setLong(iIndex++, this.optimistLock);
            // No row matched the key and lock, because the row is gone or its lock moved on, and
            // this is reported as GcgcCorruptedRegisterException.
            if (ps.executeUpdate()==0)
            {
                throw(new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEIN_COMENTARIOS"));
            }
        }
        finally
        {
            if (ps!= null) ps.close();
        }
        // The object keeps its values but has all columns marked modified, so a later insert
        // writes it back in full.
        setModifiedFlags();
        return true;
	}


   /**
    * Static function to read values from the database using the primary key values.
    * @param _connection	Valid persistence connection
	* @param _idDeinComentarios	Column that matches with the following attribute(s): idDeinComentarios
	* These primary key columns are enough to find and read the data base because are unique.
	* @return The object with the values read from the database if the object do not exists null will be returned.
    * 
   */

    public static CenopeDeinComentarios read(Connection _connection, long _idDeinComentarios) throws SQLException
    {
        // Reads by primary key and loads the first matching row; when there is none the method
        // returns null rather than an empty object.
        CenopeDeinComentarios refCenopeDeinComentarios= new CenopeDeinComentarios();
        PreparedStatement ps= null;
        int iIndex=1;
		ps= _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex++, _idDeinComentarios);
		
		ResultSet rs= ps.executeQuery();
		
		if (rs.next())
		{
			refCenopeDeinComentarios.loadResultSet(rs);
		}
		else	refCenopeDeinComentarios= null;
        // Only the statement is closed explicitly, and this is skipped if executeQuery or
        // loadResultSet throws.
        ps.close();
		return refCenopeDeinComentarios;

    }

   /**
    * Load information from result set
    *
	* @param _rs	Valid result set 
   */

	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each column is read and then wasNull is checked at once, because wasNull reports only on
		// the most recent get call on the ResultSet.
		idDeinComentarios= _rs.getLong("ID_DEIN_COMENTARIOS");
		// The ternary sets or clears bit 0x01 and the cast brings the int result back to a byte,
		// leaving the other null bits as they were.
		__flagsNul= (byte) (_rs.wasNull()?__flagsNul|0x01:__flagsNul&0xFE);
		codUsuarioAct= _rs.getString("COD_USUARIO_ACT");
		__flagsNul= (byte) (_rs.wasNull()?__flagsNul|0x02:__flagsNul&0xFD);
		// getDate is called twice for this column, and the wasNull check below reflects the second
		// call, the last read before it.
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			// The value is rebuilt as a java.sql.Date from the driver's milliseconds; it is not
			// passed through the trimming setter.
			fecHorAct= new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else fecHorAct=null;
		__flagsNul= (byte) (_rs.wasNull()?__flagsNul|0x04:__flagsNul&0xFB);
		// getLong returns 0 for SQL NULL, so the 0x08 bit is what records a NULL lock.
		optimistLock= _rs.getLong("OPTIMIST_LOCK");
		__flagsNul= (byte) (_rs.wasNull()?__flagsNul|0x08:__flagsNul&0xF7);
		idDeinDescargo= _rs.getLong("ID_DEIN_DESCARGO");
		__flagsNul= (byte) (_rs.wasNull()?__flagsNul|0x10:__flagsNul&0xEF);
		codUsuarioComentario= _rs.getString("COD_USUARIO_COMENTARIO");
		__flagsNul= (byte) (_rs.wasNull()?__flagsNul|0x20:__flagsNul&0xDF);
		if (_rs.getTimestamp("FEC_HOR_COMENTARIO_TS") != null)
		{
			fecHorComentarioTs= _rs.getTimestamp("FEC_HOR_COMENTARIO_TS");
		}
		else fecHorComentarioTs=null;
		__flagsNul= (byte) (_rs.wasNull()?__flagsNul|0x40:__flagsNul&0xBF);
		desComentario= _rs.getString("DES_COMENTARIO");
		__flagsNul= (byte) (_rs.wasNull()?__flagsNul|0x80:__flagsNul&0x7F);

        // A freshly loaded object has no pending changes; only setters called after this will be
        // written by update.
        resetModifiedFlags();
	}

    /**
    * Static function to search values from the database according to a given criteria
    * 
	* @param _connection		Valid persistence connection
	* @param _where				SQL criteria of the search (if null or empty is no restriction).
	* @param _sort				SQL order by criteria (if null or empty is no ordered).
	* @return					A Vector with the attributes read. If no values are found it returns a Vector empty.
    */
	
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{

		// _where and _sort are appended as raw SQL text after WHERE and ORDER BY; blank or null
		// values leave that clause out.
		String query = "SELECT * FROM CENOPE_DEIN_COMENTARIOS ";
    
		if (_where != null && _where.trim().length() > 0)
		{
			query+= "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0)
		{
			query+= " ORDER BY " + _sort +  " ";
		}
    
		// A plain Statement is used because the query text is built at run time with no
		// parameters.
		Statement myStatement = _connection.createStatement();
    
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDeinComentarioses = new Vector();
		// Every matching row is loaded into its own object before returning, so the whole result
		// is held in memory at once.
		while (ls_rs.next())
		{
			CenopeDeinComentarios myCenopeDeinComentarios = new CenopeDeinComentarios();
			myCenopeDeinComentarios.loadResultSet(ls_rs);
			myCenopeDeinComentarioses.addElement(myCenopeDeinComentarios);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDeinComentarioses;    
	}

    /**
    * Static function to search values from the database according to a given criteria. This function is more eficient in memory than the
    * search method, due in the first case all the result set is loaded in memory.
    * 
	* @param _connection			Valid persistence connection
	* @param _where					SQL criteria of the search (if null or empty is no restriction).
	* @param _sort					SQL order by criteria (if null or empty is no ordered).
	* @return						A iterator with the attributes read. If no values are found it returns an empty iterator.
    */
	
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{

		// Builds the same query as search, but hands the open ResultSet to an iterator instead of
		// loading all rows.
		String query = "SELECT * FROM CENOPE_DEIN_COMENTARIOS ";
    
		if (_where != null && _where.trim().length() > 0)
		{
			query+= "WHERE " + _where + " ";
		}

		if (_sort != null && _sort.trim().length() > 0)
		{
			query+= " ORDER BY " + _sort +  " ";
		}
    
		Statement myStatement = _connection.createStatement();
    
		// The Statement and ResultSet stay open after return; the caller must call close on the
		// iterator, which closes both.
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDeinComentarioses = new SQLIterator(ls_rs);
		return itCenopeDeinComentarioses;    
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        // COUNT(*) always yields one row, even when no rows match, so the single next call below
        // always positions on a row.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEIN_COMENTARIOS ";

        if (_where != null && _where.trim().length() > 0)
        {
            query+= "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        // Reads the count by its RECORD_COUNT alias; an empty match gives 0.
        long ll_recordCount= ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

  

    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // _columnName is put into the SQL text as given, so it must name a column of this table;
        // the public sum methods pass fixed names.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEIN_COMENTARIOS ";

        if (_where != null && _where.trim().length() > 0)
        {
            query+= "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        // SUM over no rows is SQL NULL, and getDouble returns 0.0 for SQL NULL, so an empty match
        // and a true total of zero look the same.
        double ld_sumatory= ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }


    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        // Both the aggregate function name and the column are put into the SQL text; maxByCriteria
        // and minByCriteria pass MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEIN_COMENTARIOS ";

        if (_where != null && _where.trim().length() > 0)
        {
            query+= "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        // Stays null when the result has no row, and getObject also gives null when the aggregate
        // is SQL NULL because no rows matched.
        Object obj_result= null;

        if (ls_rs.next())
        {
            obj_result= ls_rs.getObject("CALCULATION");

            // A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date with
            // the same milliseconds; any other type is returned as the driver gave it.
            if (obj_result instanceof java.math.BigDecimal)
            {
                obj_result= new Double(((java.math.BigDecimal)obj_result).doubleValue());
            }
            else
            {
                if (obj_result instanceof java.sql.Timestamp)
                {
                    obj_result= new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
                }
            }
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Returns the largest value of the named column among rows matching _where, with the type
        // conversions of functionByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        // Returns the smallest value of the named column among rows matching _where, converted the
        // same way.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


  
    	
   /**
    * Read the next number of the sequence and set the object's id with that number.
    * 
	* @param _connection	Valid persistence connection 
    * @exception SQLException Generated if an error occur accessing the database.
   */
    
    public void newId(Connection _connection) throws SQLException
    {
        // Takes the next value of sequence CENOPE_SEQ_DEIN_COMENTARIOS and passes this class's
        // name to the generator. The value goes through the setter, which marks the key as
        // modified and not null, so a following insert includes it.
        this.setIdDeinComentarios(SequenceGeneratorManager.getInstance().
                getDefaultGenerator().
                getSequence("CENOPE_SEQ_DEIN_COMENTARIOS", this.getClass().getName(), _connection));
    }
    
   /**
    * Read the next number of the sequence and set the object's id with that number.
    * 
    * @exception SQLException Generated if an error occur accessing the database.
   */	    

    public void newId() throws SQLException
    {

        // Borrows a connection from the shared Pool just for the sequence read.
        Pool refPool= Pool.getInstance();
        Connection conn= null;

        try
        {
            conn= refPool.getConnection();
            newId(conn);
        }
        finally
        {
            // The connection goes back to the pool even if the sequence read throws.
            if (conn!= null) refPool.freeConnection(conn);
        }
    }

  
    /**
        Class to iterate for a Cenope Deincriminacion Comentario 
    */

	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * The ResultSet stays open and positioned on the next row to return.
		 */
		ResultSet rs;
		/**
		 * Holds whether rs is on a row right now; this read-ahead lets hasNext answer without
		 * moving the cursor.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Advances to the first row here, so an empty result gives hasNext false from the
			// start.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{

			// Loads the object from the current row before advancing, so each row is read exactly
			// once; calling next after the last row throws NoSuchElementException.
			if (hasNext())
			{
				CenopeDeinComentarios myCenopeDeinComentarios = new CenopeDeinComentarios();
				myCenopeDeinComentarios.loadResultSet(rs);
				ne = rs.next();
				return  myCenopeDeinComentarios;
			}
			else
			{
				throw (new NoSuchElementException());
			}
		}

       /**
        * Close the iterator. It must be called once all objects has been iterated.
        */ 
		public void close() throws SQLException
		{
			// The statement is taken from the ResultSet before rs is closed, so that both the
			// ResultSet and the statement opened by searchIterator get closed.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
