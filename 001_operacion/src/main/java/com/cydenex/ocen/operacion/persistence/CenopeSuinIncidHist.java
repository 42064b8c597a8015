/*
 * Maps one row of the CENOPE_SUIN_INCID_HIST table to an object and holds the JDBC code that
 * inserts, updates, deletes, reads and queries those rows. Each of the sixteen columns has a
 * field. Two 16-bit masks record, per field, whether it holds SQL NULL and whether it changed
 * since the last load or write; setters flip those bits, and insert and update build their column
 * lists from the changed bits only. OPTIMIST_LOCK works as a row version: inserts write 1, each
 * update steps it, and update and delete match it in their WHERE clause, throwing
 * GcgcCorruptedRegisterException when no row matches. Static helpers run free-form searches,
 * counts, sums and MAX/MIN queries, and newId draws the key from a named sequence, so a typical
 * cycle is newId, setters, insert, or read, setters, update.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Built with the default constructor, so a new object starts with every field flagged null and
 * nothing flagged modified until setters, loadResultSet or copy fill it.
 */
public class CenopeSuinIncidHist {
	/**
	 * Names all sixteen columns in a fixed order with sixteen placeholders; insertAll binds them
	 * by position in exactly this order, so adding or reordering a column means changing both
	 * places together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SUIN_INCID_HIST(ID_SUIN_INCID_HIST,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_SUIN_USU,ID_SUIN_ESTADO,ID_PROD_VAL_HIST,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,COD_MOTIVO,NUM_VALOR,DES_COMENTARIO,IND_FACTURACION,COD_USUARIO,ID_TOLLER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching the version as well as the key means a row whose OPTIMIST_LOCK has moved on since
	 * this object was loaded is left alone, and delete then sees zero affected rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_SUIN_INCID_HIST WHERE ID_SUIN_INCID_HIST=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column so loadResultSet can read each one by name.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_SUIN_INCID_HIST WHERE ID_SUIN_INCID_HIST=?";

    /**
     * Key column; newId fills it from a sequence, and update and delete put it in their WHERE
     * clause.
     */
    private long idSuinIncidHist;
	private String codUsuarioAct;
	/**
	 * Kept as java.sql.Date; setFecHorAct passes the value through
	 * SQLLanguageHelper.simpleDateWithoutTime, setFecHorActExtended stores it as given, and every
	 * write binds it as a Timestamp built from its milliseconds.
	 */
	private Date fecHorAct;
	/**
	 * Row version: insert and insertAll write 1, each successful update moves it through 1 to 99
	 * and wraps back to 1, and update and delete require the stored value to equal this one.
	 */
	private long optimistLock;
	/**
	 * String fields can hold a Java null, which the setters turn into the null bit; their getters
	 * never return null.
	 */
	private String codNodoAsociado;
	private String codSuinUsu;
	private long idSuinEstado;
	private long idProdValHist;
	/**
	 * Stored as the caller's Timestamp object itself, so changes made later to that object show up
	 * here and in what insert and update bind.
	 */
	private java.sql.Timestamp fecHorIniTs;
	private java.sql.Timestamp fecHorFinTs;
	private String codMotivo;
	/**
	 * Bound with setDouble, or as a DOUBLE NULL when its null bit is set.
	 */
	private double numValor;
	private String desComentario;
	/**
	 * Written as the integer 1 or 0 and read back with getBoolean.
	 */
	private boolean indFacturacion;
	private String codUsuario;
	/**
	 * Last field, tied to bit 15 (value 32768), the sign bit of the short masks.
	 */
	private long idToller;

	/* Estos valores tienen el mismo numero de bits que el campo a controlar IDSUININCIDHIST, CODUSUARIOACT, ... */
    private short __flagsNul=(short)0xFFFF;
    /**
     * Set bits mark fields changed since the last load or successful write; positions match the
     * null mask, which starts as (short)0xFFFF, that is -1, so every field counts as null until
     * set or loaded. Bit order: key 0, COD_USUARIO_ACT 1, FEC_HOR_ACT 2, OPTIMIST_LOCK 3,
     * COD_NODO_ASOCIADO 4, COD_SUIN_USU 5, ID_SUIN_ESTADO 6, ID_PROD_VAL_HIST 7, FEC_HOR_INI_TS 8,
     * FEC_HOR_FIN_TS 9, COD_MOTIVO 10, NUM_VALOR 11, DES_COMENTARIO 12, IND_FACTURACION 13,
     * COD_USUARIO 14, ID_TOLLER 15.
     */
    private short __flagsMod=(short)0x0000;
    /**
     * Returns 0 both for a real zero and for SQL NULL; isNullIdSuinIncidHist tells them apart.
     */
    public long getIdSuinIncidHist(){
		return idSuinIncidHist ;
	}
	/**
	 * Marks bit 0 modified and clears its null bit with 65534, which is 0xFFFF minus 1; every
	 * primitive setter follows this pattern with its own bit. Compound assignment casts the int or
	 * long result back to short, so the wider mask bits are dropped.
	 */
	public void setIdSuinIncidHist(long _idSuinIncidHist){
		idSuinIncidHist = _idSuinIncidHist ;
        __flagsMod |= 1L; //0x0000001L; 
		__flagsNul &= 65534; //0xfffe;//~0x0000001L;
	}
	/**
	 * A primitive cannot hold null, so the field is zeroed and only the null bit records that NULL
	 * will be written; the modified bit is set as well so insert and update include the column.
	 */
	public void setNullIdSuinIncidHist(){
		idSuinIncidHist = 0L;
        __flagsMod |= 1L ;
		__flagsNul |= 1L ;
	}
	/**
	 * Sums the column over rows matching _where through sumByCriteria; a null or blank _where sums
	 * the whole table, and an empty match yields 0.0.
	 */
	public static double sumIdSuinIncidHist(Connection _connection, String _where)throws SQLException{
		return sumByCriteria (_connection, _where,"ID_SUIN_INCID_HIST");
	}
	/**
	 * True while bit 0 of the null mask is set, which includes a fresh object that was never set
	 * or loaded.
	 */
	public boolean isNullIdSuinIncidHist() {
    	return (__flagsNul & 1L) != 0L ;
	}
	/**
	 * Maps both a Java null and the literal text "null" to the empty string, so this getter cannot
	 * tell them apart from ""; isNullCodUsuarioAct reports the SQL NULL state. Every String getter
	 * here works the same way.
	 */
	public String getCodUsuarioAct(){
		if(codUsuarioAct == null)
			return "";
		if(codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct ;
	}
	/**
	 * A null argument sets bit 1 (value 2) in the null mask; any other value, "" included, clears
	 * it with 65533.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct){
		codUsuarioAct = _codUsuarioAct ;
        __flagsMod |= 2L ;
		if(codUsuarioAct == null)
			__flagsNul |= 2L ;
		else
			__flagsNul &= 65533; //0xfffd; //~0x0000002L;
	}
	public void setNullCodUsuarioAct(){
		codUsuarioAct = null;
        __flagsMod |= 2L ;
		__flagsNul |= 2L ;
	}
	public boolean isNullCodUsuarioAct() {
    	return (__flagsNul & 2L) != 0L;
	}
	/**
	 * May return null when the column is NULL; unlike the String getters there is no empty
	 * substitute.
	 */
	public Date getFecHorAct(){
		return fecHorAct ;
	}
	/**
	 * The null bit follows the stored result of the helper, not the argument, because the test
	 * reads the field after assignment.
	 */
	public void setFecHorAct(Date _fecHorAct){
        //por si llega con hora
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= 4L ;
		if(fecHorAct == null)
			__flagsNul |= 4L ;
		else
			__flagsNul &= 65531; //0xfffb; //~0x0000004L;
	}
	/**
	 * Keeps the time part; copy uses this setter so the copy holds exactly the value the source
	 * holds.
	 */
	public void setFecHorActExtended(Date _fecHorAct){
		fecHorAct = _fecHorAct ;
        __flagsMod |= 4L ;
		if(fecHorAct == null)
			__flagsNul |= 4L ;
		else
			__flagsNul &= 65531; //0xfffb; //~0x0000004L;
	}
	public void setNullFecHorAct(){
		fecHorAct = null;
        __flagsMod |= 4L ;
		__flagsNul |= 4L ;
	}
	public boolean isNullFecHorAct() {
    	return (__flagsNul & 4L) != 0L;
	}
	/**
	 * Zero when never set or loaded; after any insert or successful update it lies between 1 and
	 * 99.
	 */
	public long getOptimistLock(){
		return optimistLock ;
	}
	/**
	 * Sets modified bit 3, but insert and update never test bit 3: they always write OPTIMIST_LOCK
	 * themselves, so this bit alone triggers no write.
	 */
	public void setOptimistLock(long _optimistLock){
		optimistLock = _optimistLock ;
        __flagsMod |= 8L; //0x0000008L; 
		__flagsNul &= 65527; //0xfff7;//~0x0000008L;
	}
	public void setNullOptimistLock(){
		optimistLock = 0L;
        __flagsMod |= 8L ;
		__flagsNul |= 8L ;
	}
	/**
	 * Sums the version column; as each value lies in 1..99 the result has no business meaning
	 * beyond a checksum of versions.
	 */
	public static double sumOptimistLock(Connection _connection, String _where)throws SQLException{
		return sumByCriteria (_connection, _where,"OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
    	return (__flagsNul & 8L) != 0L ;
	}
	/**
	 * Same empty-string mapping as the other String getters; the stored value itself is left
	 * unchanged.
	 */
	public String getCodNodoAsociado(){
		if(codNodoAsociado == null)
			return "";
		if(codNodoAsociado.equals("null"))
			return "";
		return codNodoAsociado ;
	}
	public void setCodNodoAsociado(String _codNodoAsociado){
		codNodoAsociado = _codNodoAsociado ;
        __flagsMod |= 16L ;
		if(codNodoAsociado == null)
			__flagsNul |= 16L ;
		else
			__flagsNul &= 65519; //0xffef; //~0x0000010L;
	}
	public void setNullCodNodoAsociado(){
		codNodoAsociado = null;
        __flagsMod |= 16L ;
		__flagsNul |= 16L ;
	}
	public boolean isNullCodNodoAsociado() {
    	return (__flagsNul & 16L) != 0L;
	}
	public String getCodSuinUsu(){
		if(codSuinUsu == null)
			return "";
		if(codSuinUsu.equals("null"))
			return "";
		return codSuinUsu ;
	}
	/**
	 * Bit 5 (value 32); the clear mask 65503 equals 0xFFFF minus 32.
	 */
	public void setCodSuinUsu(String _codSuinUsu){
		codSuinUsu = _codSuinUsu ;
        __flagsMod |= 32L;
		if(codSuinUsu == null)
			__flagsNul |= 32L;
		else
			__flagsNul &= 65503;//0xffdf; //~0x0000020L;
	}
	public void setNullCodSuinUsu(){
		codSuinUsu = null;
        __flagsMod |= 32L ;
		__flagsNul |= 32L ;
	}
	public boolean isNullCodSuinUsu() {
    	return (__flagsNul & 32L) != 0L;
	}
	public long getIdSuinEstado(){
		return idSuinEstado ;
	}
	/**
	 * Bit 6 (value 64); cleared with 65471, that is 0xFFFF minus 64.
	 */
	public void setIdSuinEstado(long _idSuinEstado){
		idSuinEstado = _idSuinEstado ;
        __flagsMod |= 64L; //0x0000040L; 
		__flagsNul &= 65471; //0xffbf;//~0x0000040L;
	}
	public void setNullIdSuinEstado(){
		idSuinEstado = 0L;
        __flagsMod |= 64L ;
		__flagsNul |= 64L ;
	}
	public static double sumIdSuinEstado(Connection _connection, String _where)throws SQLException{
		return sumByCriteria (_connection, _where,"ID_SUIN_ESTADO");
	}
	public boolean isNullIdSuinEstado() {
    	return (__flagsNul & 64L) != 0L ;
	}
	public long getIdProdValHist(){
		return idProdValHist ;
	}
	/**
	 * Bit 7 (value 128); cleared with 65407, that is 0xFFFF minus 128.
	 */
	public void setIdProdValHist(long _idProdValHist){
		idProdValHist = _idProdValHist ;
        __flagsMod |= 128L; //0x0000080L; 
		__flagsNul &= 65407; //0xff7f;//~0x0000080L;
	}
	public void setNullIdProdValHist(){
		idProdValHist = 0L;
        __flagsMod |= 128L ;
		__flagsNul |= 128L ;
	}
	public static double sumIdProdValHist(Connection _connection, String _where)throws SQLException{
		return sumByCriteria (_connection, _where,"ID_PROD_VAL_HIST");
	}
	public boolean isNullIdProdValHist() {
    	return (__flagsNul & 128L) != 0L ;
	}
	public java.sql.Timestamp getFecHorIniTs(){
		return fecHorIniTs ;
	}
	/**
	 * Bit 8 (value 256); cleared with 65279, 0xFFFF minus 256.
	 */
	public void setFecHorIniTs(java.sql.Timestamp _fecHorIniTs){
		fecHorIniTs = _fecHorIniTs ;
        __flagsMod |= 256L ;
		if(fecHorIniTs == null)
			__flagsNul |= 256L ;
		else
			__flagsNul &= 65279; //0xfeff; //~0x0000100L;
	}
	public void setNullFecHorIniTs(){
		fecHorIniTs = null;
        __flagsMod |= 256L ;
		__flagsNul |= 256L ;
	}
	public boolean isNullFecHorIniTs() {
    	return (__flagsNul & 256L) != 0L;
	}
	public java.sql.Timestamp getFecHorFinTs(){
		return fecHorFinTs ;
	}
	/**
	 * Bit 9 (value 512); cleared with 65023, 0xFFFF minus 512.
	 */
	public void setFecHorFinTs(java.sql.Timestamp _fecHorFinTs){
		fecHorFinTs = _fecHorFinTs ;
        __flagsMod |= 512L ;
		if(fecHorFinTs == null)
			__flagsNul |= 512L ;
		else
			__flagsNul &= 65023; //0xfdff; //~0x0000200L;
	}
	public void setNullFecHorFinTs(){
		fecHorFinTs = null;
        __flagsMod |= 512L ;
		__flagsNul |= 512L ;
	}
	public boolean isNullFecHorFinTs() {
    	return (__flagsNul & 512L) != 0L;
	}
	public String getCodMotivo(){
		if(codMotivo == null)
			return "";
		if(codMotivo.equals("null"))
			return "";
		return codMotivo ;
	}
	/**
	 * Bit 10 (value 1024); cleared with 64511, 0xFFFF minus 1024.
	 */
	public void setCodMotivo(String _codMotivo){
		codMotivo = _codMotivo ;
        __flagsMod |= 1024L ;
		if(codMotivo == null)
			__flagsNul |= 1024L ;
		else
			__flagsNul &= 64511; //0xfbff; //~0x0000400L;
	}
	public void setNullCodMotivo(){
		codMotivo = null;
        __flagsMod |= 1024L ;
		__flagsNul |= 1024L ;
	}
	public boolean isNullCodMotivo() {
    	return (__flagsNul & 1024L) != 0L;
	}
	public double getNumValor(){
		return numValor ;
	}
	/**
	 * Bit 11 (value 2048); cleared with 63487, 0xFFFF minus 2048.
	 */
	public void setNumValor(double _numValor){
		numValor = _numValor ;
        __flagsMod |= 2048L; //0x0000800L; 
		__flagsNul &= 63487; //0xf7ff;//~0x0000800L;
	}
	/**
	 * Stores 0.0 so getNumValor returns a number; only isNullNumValor shows the NULL.
	 */
	public void setNullNumValor(){
		numValor = 0.0d;
        __flagsMod |= 2048L ;
		__flagsNul |= 2048L ;
	}
	public static double sumNumValor(Connection _connection, String _where)throws SQLException{
		return sumByCriteria (_connection, _where,"NUM_VALOR");
	}
	public boolean isNullNumValor() {
    	return (__flagsNul & 2048L) != 0L ;
	}
	public String getDesComentario(){
		if(desComentario == null)
			return "";
		if(desComentario.equals("null"))
			return "";
		return desComentario ;
	}
	/**
	 * Bit 12 (value 4096); cleared with 61439, 0xFFFF minus 4096.
	 */
	public void setDesComentario(String _desComentario){
		desComentario = _desComentario ;
        __flagsMod |= 4096L ;
		if(desComentario == null)
			__flagsNul |= 4096L ;
		else
			__flagsNul &= 61439; //0xefff; //~0x0001000L;
	}
	public void setNullDesComentario(){
		desComentario = null;
        __flagsMod |= 4096L ;
		__flagsNul |= 4096L ;
	}
	public boolean isNullDesComentario() {
    	return (__flagsNul & 4096L) != 0L;
	}
	public boolean getIndFacturacion(){
		return indFacturacion ;
	}
	/**
	 * Bit 13 (value 8192); cleared with 57343, 0xFFFF minus 8192.
	 */
	public void setIndFacturacion(boolean _indFacturacion){
		indFacturacion = _indFacturacion ;
        __flagsMod |= 8192L; //0x0002000L; 
		__flagsNul &= 57343; //0xdfff;//~0x0002000L;
	}
	public void setNullIndFacturacion(){
		indFacturacion = false;
        __flagsMod |= 8192L ;
		__flagsNul |= 8192L ;
	}
	/**
	 * As this class writes the flag as 1 or 0, the sum over rows it wrote counts those holding 1.
	 */
	public static double sumIndFacturacion(Connection _connection, String _where)throws SQLException{
		return sumByCriteria (_connection, _where,"IND_FACTURACION");
	}
	public boolean isNullIndFacturacion() {
    	return (__flagsNul & 8192L) != 0L ;
	}
	public String getCodUsuario(){
		if(codUsuario == null)
			return "";
		if(codUsuario.equals("null"))
			return "";
		return codUsuario ;
	}
	/**
	 * Bit 14 (value 16384); cleared with 49151, 0xFFFF minus 16384.
	 */
	public void setCodUsuario(String _codUsuario){
		codUsuario = _codUsuario ;
        __flagsMod |= 16384L ;
		if(codUsuario == null)
			__flagsNul |= 16384L ;
		else
			__flagsNul &= 49151; //0xbfff; //~0x0004000L;
	}
	public void setNullCodUsuario(){
		codUsuario = null;
        __flagsMod |= 16384L ;
		__flagsNul |= 16384L ;
	}
	public boolean isNullCodUsuario() {
    	return (__flagsNul & 16384L) != 0L;
	}
	public long getIdToller(){
		return idToller ;
	}
	/**
	 * Bit 15 (value 32768); clearing with 32767 removes the sign bit of the short masks.
	 */
	public void setIdToller(long _idToller){
		idToller = _idToller ;
        __flagsMod |= 32768L; //0x0008000L; 
		__flagsNul &= 32767; //0x7fff;//~0x0008000L;
	}
	public void setNullIdToller(){
		idToller = 0L;
        __flagsMod |= 32768L ;
		__flagsNul |= 32768L ;
	}
	public static double sumIdToller(Connection _connection, String _where)throws SQLException{
		return sumByCriteria (_connection, _where,"ID_TOLLER");
	}
	public boolean isNullIdToller() {
    	return (__flagsNul & 32768L) != 0L ;
	}
	/**
	 * Replays each field through its setter or setNull according to this object's null mask, so
	 * the copy has the same null bits but all sixteen modified bits set, and inserting it writes
	 * every column. Strings equal to "null" arrive as "" because the getters map them, and dates
	 * and timestamps are passed as the same objects.
	 */
	public CenopeSuinIncidHist copy(){
		CenopeSuinIncidHist newObj = new CenopeSuinIncidHist();
		// The bit values tested run from 0x0001 for the key up to 0x8000 for ID_TOLLER, matching
		// the setters.
		if ((__flagsNul&0x0001)!=0)
	        newObj.setNullIdSuinIncidHist();
		else
			newObj.setIdSuinIncidHist(getIdSuinIncidHist());
		if ((__flagsNul&0x0002)!=0)
	        newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if ((__flagsNul&0x0004)!=0)
	        newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if ((__flagsNul&0x0008)!=0)
	        newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if ((__flagsNul&0x0010)!=0)
	        newObj.setNullCodNodoAsociado();
		else
			newObj.setCodNodoAsociado(getCodNodoAsociado());
		if ((__flagsNul&0x0020)!=0)
	        newObj.setNullCodSuinUsu();
		else
			newObj.setCodSuinUsu(getCodSuinUsu());
		if ((__flagsNul&0x0040)!=0)
	        newObj.setNullIdSuinEstado();
		else
			newObj.setIdSuinEstado(getIdSuinEstado());
		if ((__flagsNul&0x0080)!=0)
	        newObj.setNullIdProdValHist();
		else
			newObj.setIdProdValHist(getIdProdValHist());
		if ((__flagsNul&0x0100)!=0)
	        newObj.setNullFecHorIniTs();
		else
			newObj.setFecHorIniTs(getFecHorIniTs());
		if ((__flagsNul&0x0200)!=0)
	        newObj.setNullFecHorFinTs();
		else
			newObj.setFecHorFinTs(getFecHorFinTs());
		if ((__flagsNul&0x0400)!=0)
	        newObj.setNullCodMotivo();
		else
			newObj.setCodMotivo(getCodMotivo());
		if ((__flagsNul&0x0800)!=0)
	        newObj.setNullNumValor();
		else
			newObj.setNumValor(getNumValor());
		if ((__flagsNul&0x1000)!=0)
	        newObj.setNullDesComentario();
		else
			newObj.setDesComentario(getDesComentario());
		if ((__flagsNul&0x2000)!=0)
	        newObj.setNullIndFacturacion();
		else
			newObj.setIndFacturacion(getIndFacturacion());
		if ((__flagsNul&0x4000)!=0)
	        newObj.setNullCodUsuario();
		else
			newObj.setCodUsuario(getCodUsuario());
		if ((__flagsNul&0x8000)!=0)
	        newObj.setNullIdToller();
		else
			newObj.setIdToller(getIdToller());
		return newObj;
	}
	/**
	 * Clears the sixteen modified bits one at a time, leaving the mask at 0; callers use it after
	 * a load or successful write so only later setter calls count as pending changes.
	 */
	protected void resetModifiedFlags() {
		__flagsMod &= 65534; //0xfffe; //~0x0000001L;
		__flagsMod &= 65533; //0xfffd; //~0x0000002L;
		__flagsMod &= 65531; //0xfffb; //~0x0000004L;
		__flagsMod &= 65527; //0xfff7; //~0x0000008L;
		__flagsMod &= 65519; //0xffef; //~0x0000010L;
		__flagsMod &= 65503; //0xffdf; //~0x0000020L;
		__flagsMod &= 65471; //0xffbf; //~0x0000040L;
		__flagsMod &= 65407; //0xff7f; //~0x0000080L;
		__flagsMod &= 65279; //0xfeff; //~0x0000100L;
		__flagsMod &= 65023; //0xfdff; //~0x0000200L;
		__flagsMod &= 64511; //0xfbff; //~0x0000400L;
		__flagsMod &= 63487; //0xf7ff; //~0x0000800L;
		__flagsMod &= 61439; //0xefff; //~0x0001000L;
		__flagsMod &= 57343; //0xdfff; //~0x0002000L;
		__flagsMod &= 49151; //0xbfff; //~0x0004000L;
		__flagsMod &= 32767; //0x7fff; //~0x0008000L;
        
	}
	/**
	 * Sets all sixteen modified bits; delete calls it so the same object, if inserted again,
	 * writes every column.
	 */
	protected void setModifiedFlags() {
		__flagsMod |= 1L;
		__flagsMod |= 2L;
		__flagsMod |= 4L;
		__flagsMod |= 8L;
		__flagsMod |= 16L;
		__flagsMod |= 32L;
		__flagsMod |= 64L;
		__flagsMod |= 128L;
		__flagsMod |= 256L;
		__flagsMod |= 512L;
		__flagsMod |= 1024L;
		__flagsMod |= 2048L;
		__flagsMod |= 4096L;
		__flagsMod |= 8192L;
		__flagsMod |= 16384L;
		__flagsMod |= 32768L;
        
	}

	/**
	 * Builds an INSERT that names only the columns whose modified bit is set, so columns left
	 * alone take whatever the table gives by default, then always adds OPTIMIST_LOCK with value 1.
	 * Returns true on success; failures surface as SQLException.
	 */
	public boolean insert (Connection _connection) throws SQLException{
		// Capacity hints only; StringBuffer grows as needed.
		StringBuffer strColumns = new StringBuffer(260);//NUMERO PREVISTO DE COLUMNAS POR NOMBRE
		StringBuffer strValues = new StringBuffer(48);//1 ? Y UNA , POR COLUMNA
		// A space before the first entry and a comma before each later one avoids trimming a
		// separator. Example: with only the key and COD_USUARIO_ACT set, the columns read
		// "ID_SUIN_INCID_HIST","COD_USUARIO_ACT","OPTIMIST_LOCK" and the values read ?,?,?, each
		// list led by one space.
		char cFirstTime=' ';
        if ((__flagsMod&1L)!=0){
            strColumns.append(cFirstTime);
            // Names are wrapped in double quotes, which standard SQL treats as exact-case
            // identifiers; they are written here in upper case.
            strColumns.append('"');
            strColumns.append("ID_SUIN_INCID_HIST");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&2L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&4L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
         // Bit 3 is not tested in this sequence because OPTIMIST_LOCK is always appended after the
         // last field.
         if ((__flagsMod&16L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_NODO_ASOCIADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&32L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_SUIN_USU");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&64L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SUIN_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&128L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PROD_VAL_HIST");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&256L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&512L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&1024L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MOTIVO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&2048L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_VALOR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&4096L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_COMENTARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&8192L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_FACTURACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&16384L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if ((__flagsMod&32768L)!=0){
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TOLLER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Appended whatever the mask holds, so with no modified field the statement still inserts
        // this one column.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
		PreparedStatement ps = null;

		// The fixed text is 35 characters before the column list, 10 for the VALUES part and 1 for
		// the closing parenthesis, 46 in all.
		StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_SUIN_INCID_HIST(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		// JDBC parameters count from 1; iIndex advances only for bound columns, so the bindings
		// line up with the placeholders only while these tests use the same bits in the same order
		// as the lists built above.
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
						
            // Within a modified column, the null bit chooses setNull with the column's SQL type
            // instead of the field value.
            if ((__flagsMod&1L)!=0){
                if ((__flagsNul&1L)!=0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else 
                    ps.setLong(iIndex,idSuinIncidHist);
            	iIndex++;
            }
            if ((__flagsMod&2L)!=0){
                if ((__flagsNul&2L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else 
                    ps.setString(iIndex,codUsuarioAct);
            	iIndex++;
            }
            // Built from the date's milliseconds, so any time kept by setFecHorActExtended reaches
            // the column.
            if ((__flagsMod&4L)!=0){
                if ((__flagsNul&4L)!=0)
                    ps.setNull(iIndex,java.sql.Types.DATE);
                else 
                    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            	iIndex++;
            }
            if ((__flagsMod&16L)!=0){
                if ((__flagsNul&16L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else 
                    ps.setString(iIndex,codNodoAsociado);
            	iIndex++;
            }
            if ((__flagsMod&32L)!=0){
                if ((__flagsNul&32L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else 
                    ps.setString(iIndex,codSuinUsu);
            	iIndex++;
            }
            if ((__flagsMod&64L)!=0){
                if ((__flagsNul&64L)!=0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else 
                    ps.setLong(iIndex,idSuinEstado);
            	iIndex++;
            }
            if ((__flagsMod&128L)!=0){
                if ((__flagsNul&128L)!=0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else 
                    ps.setLong(iIndex,idProdValHist);
            	iIndex++;
            }
            if ((__flagsMod&256L)!=0){
                if ((__flagsNul&256L)!=0)
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                else 
                    ps.setTimestamp(iIndex,fecHorIniTs);
            	iIndex++;
            }
            if ((__flagsMod&512L)!=0){
                if ((__flagsNul&512L)!=0)
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
                else 
                    ps.setTimestamp(iIndex,fecHorFinTs);
            	iIndex++;
            }
            if ((__flagsMod&1024L)!=0){
                if ((__flagsNul&1024L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else 
                    ps.setString(iIndex,codMotivo);
            	iIndex++;
            }
            if ((__flagsMod&2048L)!=0){
                if ((__flagsNul&2048L)!=0)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE);
                else 
                    ps.setDouble(iIndex,numValor);
            	iIndex++;
            }
            if ((__flagsMod&4096L)!=0){
                if ((__flagsNul&4096L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else 
                    ps.setString(iIndex,desComentario);
            	iIndex++;
            }
            // Boolean sent as integer 1 or 0.
            if ((__flagsMod&8192L)!=0){
                if ((__flagsNul&8192L)!=0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else 
                    if (indFacturacion)
                        ps.setInt(iIndex,1);
                    else ps.setInt(iIndex,0);
            	iIndex++;
            }
            if ((__flagsMod&16384L)!=0){
                if ((__flagsNul&16384L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else 
                    ps.setString(iIndex,codUsuario);
            	iIndex++;
            }
            if ((__flagsMod&32768L)!=0){
                if ((__flagsNul&32768L)!=0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else 
                    ps.setLong(iIndex,idToller);
            	iIndex++;
            }
            // The last placeholder is OPTIMIST_LOCK; the object's lock is set to 1 to match the
            // row, and the modified bit this sets is cleared by the reset after the write.
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            
            // Any failure arrives as SQLException and skips the reset below, so the modified bits
            // stay pending for a retry.
            ps.executeUpdate();
            
		}
		finally{
			// Runs whether or not the execute throws.
			if (ps != null)
				ps.close();
		}
			
	    // Reached only on success; a following update sends nothing until setters are called
	    // again.
	    resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all sixteen columns through the fixed statement, ignoring modified bits: fields never
	 * set or loaded go in as NULL because their null bits start set. Like insert, it writes
	 * OPTIMIST_LOCK as 1 and clears the modified bits on success.
	 */
	public boolean insertAll (Connection _connection) throws SQLException{
		PreparedStatement ps = null;

		int iIndex=1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
						
            // Binding order follows SQL_INSERT_ALL exactly; bit 3 is skipped here because the
            // version is bound last.
            if ((__flagsNul&1L)!=0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); 
            else 
                ps.setLong(iIndex,idSuinIncidHist);
            iIndex++;
            if ((__flagsNul&2L)!=0)
                ps.setNull(iIndex,java.sql.Types.VARCHAR); 
            else 
                ps.setString(iIndex,codUsuarioAct);
            iIndex++;
            // Dereferences fecHorAct only when its null bit is clear, which the setters keep in
            // step with the field being non-null.
            if ((__flagsNul&4L)!=0)
                ps.setNull(iIndex,java.sql.Types.DATE); 
            else 
                ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
            iIndex++;
            if ((__flagsNul&16L)!=0)
                ps.setNull(iIndex,java.sql.Types.VARCHAR); 
            else 
                ps.setString(iIndex,codNodoAsociado);
            iIndex++;
            if ((__flagsNul&32L)!=0)
                ps.setNull(iIndex,java.sql.Types.VARCHAR); 
            else 
                ps.setString(iIndex,codSuinUsu);
            iIndex++;
            if ((__flagsNul&64L)!=0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); 
            else 
                ps.setLong(iIndex,idSuinEstado);
            iIndex++;
            if ((__flagsNul&128L)!=0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); 
            else 
                ps.setLong(iIndex,idProdValHist);
            iIndex++;
            // Here the timestamps are rebuilt from their milliseconds, whereas insert and update
            // bind the stored objects.
            if ((__flagsNul&256L)!=0)
                ps.setNull(iIndex,java.sql.Types.TIMESTAMP); 
            else 
                ps.setTimestamp(iIndex,new Timestamp(fecHorIniTs.getTime()));
            iIndex++;
            if ((__flagsNul&512L)!=0)
                ps.setNull(iIndex,java.sql.Types.TIMESTAMP); 
            else 
                ps.setTimestamp(iIndex,new Timestamp(fecHorFinTs.getTime()));
            iIndex++;
            if ((__flagsNul&1024L)!=0)
                ps.setNull(iIndex,java.sql.Types.VARCHAR); 
            else 
                ps.setString(iIndex,codMotivo);
            iIndex++;
            if ((__flagsNul&2048L)!=0)
                ps.setNull(iIndex,java.sql.Types.DOUBLE); 
            else 
                ps.setDouble(iIndex,numValor);
            iIndex++;
            if ((__flagsNul&4096L)!=0)
                ps.setNull(iIndex,java.sql.Types.VARCHAR); 
            else 
                ps.setString(iIndex,desComentario);
            iIndex++;
            if ((__flagsNul&8192L)!=0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); 
            else 
                ps.setInt(iIndex,indFacturacion?1:0);
            iIndex++;
            if ((__flagsNul&16384L)!=0)
                ps.setNull(iIndex,java.sql.Types.VARCHAR); 
            else 
                ps.setString(iIndex,codUsuario);
            iIndex++;
            if ((__flagsNul&32768L)!=0)
                ps.setNull(iIndex,java.sql.Types.NUMERIC); 
            else 
                ps.setLong(iIndex,idToller);
            iIndex++;
            // Sixteenth placeholder, the version.
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            
            ps.executeUpdate();
		}
		finally{
			if (ps != null)
				ps.close();
		}
			
	    resetModifiedFlags();
		return true;
	}

	/**
	 * Sends only modified columns plus a new OPTIMIST_LOCK and matches the row on key and current
	 * version. Returns true without touching the database when no column other than the version
	 * was modified. Throws GcgcCorruptedRegisterException when no row matches, as when the key is
	 * absent or the stored version differs.
	 */
	public boolean update (Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		StringBuffer strSet = new StringBuffer(292);//NUMERO PREVISTO DE COLUMNAS POR NOMBRE
		char cFirstTime=' ';
        boolean hasColumnToUpdate=false;
        // Placeholder value; replaced before binding.
        long lNextOptimistLock=1L;
        if ((__flagsMod&1L)!=0){
            strSet.append(cFirstTime);
            strSet.append("ID_SUIN_INCID_HIST");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&2L)!=0){
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&4L)!=0){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
         if ((__flagsMod&16L)!=0){
            strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&32L)!=0){
            strSet.append(cFirstTime);
            strSet.append("COD_SUIN_USU");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&64L)!=0){
            strSet.append(cFirstTime);
            strSet.append("ID_SUIN_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&128L)!=0){
            strSet.append(cFirstTime);
            strSet.append("ID_PROD_VAL_HIST");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&256L)!=0){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&512L)!=0){
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&1024L)!=0){
            strSet.append(cFirstTime);
            strSet.append("COD_MOTIVO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&2048L)!=0){
            strSet.append(cFirstTime);
            strSet.append("NUM_VALOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&4096L)!=0){
            strSet.append(cFirstTime);
            strSet.append("DES_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&8192L)!=0){
            strSet.append(cFirstTime);
            strSet.append("IND_FACTURACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&16384L)!=0){
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if ((__flagsMod&32768L)!=0){
            strSet.append(cFirstTime);
            strSet.append("ID_TOLLER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The SET list always ends with OPTIMIST_LOCK=?, preceded by a comma when other columns
        // came first.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // hasColumnToUpdate ignores bit 3, so calling only setOptimistLock leaves update a no-op
        // that still returns true.
        if (!hasColumnToUpdate) return true;
        PreparedStatement ps = null;
		
		// The fixed text is 34 characters for the UPDATE part and 47 for the WHERE part, 81 in
		// all, matching 45+36.
		StringBuffer strSentence = new StringBuffer(45+strSet.length()+36);
		strSentence.append("UPDATE CENOPE_SUIN_INCID_HIST SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_SUIN_INCID_HIST=? AND OPTIMIST_LOCK=?");
		
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
						
            // Same bit order as the SET list, so the values land on their placeholders.
            if ((__flagsMod&1L)!=0){
                if ((__flagsNul&1L)!=0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC); 
                else 
                    ps.setLong(iIndex,idSuinIncidHist);
                iIndex++;
            }
            if ((__flagsMod&2L)!=0){
                if ((__flagsNul&2L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR); 
                else 
                    ps.setString(iIndex,codUsuarioAct);
                iIndex++;
            }
            if ((__flagsMod&4L)!=0){
                if ((__flagsNul&4L)!=0)
                    ps.setNull(iIndex,java.sql.Types.DATE); 
                else 
                    ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
                iIndex++;
            }
            if ((__flagsMod&16L)!=0){
                if ((__flagsNul&16L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR); 
                else 
                    ps.setString(iIndex,codNodoAsociado);
                iIndex++;
            }
            if ((__flagsMod&32L)!=0){
                if ((__flagsNul&32L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR); 
                else 
                    ps.setString(iIndex,codSuinUsu);
                iIndex++;
            }
            if ((__flagsMod&64L)!=0){
                if ((__flagsNul&64L)!=0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC); 
                else 
                    ps.setLong(iIndex,idSuinEstado);
                iIndex++;
            }
            if ((__flagsMod&128L)!=0){
                if ((__flagsNul&128L)!=0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC); 
                else 
                    ps.setLong(iIndex,idProdValHist);
                iIndex++;
            }
            if ((__flagsMod&256L)!=0){
                if ((__flagsNul&256L)!=0)
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP); 
                else 
                    ps.setTimestamp(iIndex,fecHorIniTs);
                iIndex++;
            }
            if ((__flagsMod&512L)!=0){
                if ((__flagsNul&512L)!=0)
                    ps.setNull(iIndex,java.sql.Types.TIMESTAMP); 
                else 
                    ps.setTimestamp(iIndex,fecHorFinTs);
                iIndex++;
            }
            if ((__flagsMod&1024L)!=0){
                if ((__flagsNul&1024L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR); 
                else 
                    ps.setString(iIndex,codMotivo);
                iIndex++;
            }
            if ((__flagsMod&2048L)!=0){
                if ((__flagsNul&2048L)!=0)
                    ps.setNull(iIndex,java.sql.Types.DOUBLE); 
                else 
                    ps.setDouble(iIndex,numValor);
                iIndex++;
            }
            if ((__flagsMod&4096L)!=0){
                if ((__flagsNul&4096L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR); 
                else 
                    ps.setString(iIndex,desComentario);
                iIndex++;
            }
            if ((__flagsMod&8192L)!=0){
                if ((__flagsNul&8192L)!=0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC); 
                else 
                    if (indFacturacion)
                        ps.setInt(iIndex,1);
                    else ps.setInt(iIndex,0);
                iIndex++;
            }
            if ((__flagsMod&16384L)!=0){
                if ((__flagsNul&16384L)!=0)
                    ps.setNull(iIndex,java.sql.Types.VARCHAR); 
                else 
                    ps.setString(iIndex,codUsuario);
                iIndex++;
            }
            if ((__flagsMod&32768L)!=0){
                if ((__flagsNul&32768L)!=0)
                    ps.setNull(iIndex,java.sql.Types.NUMERIC); 
                else 
                    ps.setLong(iIndex,idToller);
                iIndex++;
            }
            // Example: a version of 5 sends 6, and 99 wraps to 1, so the stored version stays in
            // 1..99 and never becomes 0.
            if (optimistLock<99L) lNextOptimistLock = optimistLock+1L;
            else lNextOptimistLock=1L;//NUNCA SERA 0
            ps.setLong(iIndex,lNextOptimistLock);
            // Para poder veirificar la integridad
            iIndex++;
            // WHERE binds the key field and then the version the object holds before this update.
            ps.setLong(iIndex,idSuinIncidHist);
            iIndex++;
            ps.setLong(iIndex,optimistLock);

            // Zero rows throws before the version or flags change, so the object keeps its pending
            // changes and old version.
            if (ps.executeUpdate()==0){
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_INCID_HIST");
            }
            
		}
		finally{
			if (ps != null)
				ps.close();
		}
        // Only after success does the object adopt the new version, so its next update or delete
        // matches the row.
        setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		
		return true;
	}

	/**
	 * Removes the row matching both key and version; zero rows throws
	 * GcgcCorruptedRegisterException. The object's field values are left as they were.
	 */
	public boolean delete (Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex,idSuinIncidHist);
			iIndex++;
			ps.setLong(iIndex,optimistLock);

            if (ps.executeUpdate()==0){
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SUIN_INCID_HIST");
            }
            
		}
		finally{
			if (ps != null)
				ps.close();
		}

		// Marks every field modified so a later insert of the same object writes all columns.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object, or null when no row has the given key.
	 */
	public static CenopeSuinIncidHist read (Connection _connection, long _idSuinIncidHist)throws SQLException{
		CenopeSuinIncidHist refCenopeSuinIncidHist = new CenopeSuinIncidHist();
	       
		PreparedStatement ps = null;
		int iIndex=1;
			ps = _connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex,_idSuinIncidHist);

			iIndex++;
			ResultSet rs = ps.executeQuery();

		// Only the first row is read; the key column is expected to identify one row.
		if(rs.next())
			refCenopeSuinIncidHist.loadResultSet(rs);
		else
			refCenopeSuinIncidHist = null;

		// Closing the statement also closes its result set under JDBC.
		ps.close();
		
		return refCenopeSuinIncidHist;
	}
	
	/**
	 * Loads the class members from the resultset
	 * @param _rs the resultset	 
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException{
		// Each get is followed at once by wasNull, which reports on the most recent get, so every
		// get and test pair must stay together and in this order. Numeric NULLs come back as 0
		// with the null bit set.
		idSuinIncidHist = _rs.getLong("ID_SUIN_INCID_HIST");
        // The conditional mixes short with long, so it is computed as long and cast back to short,
        // dropping the upper bits.
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  1L):( __flagsNul & 65534)); //0xfffe
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  2L):( __flagsNul & 65533)); //0xfffd
		// getDate runs twice when a value exists; wasNull then reports on the second call,
		// otherwise on the first, and both give the same answer.
		if(_rs.getDate("FEC_HOR_ACT") != null){
		  fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}else
		  fecHorAct = null;
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  4L):( __flagsNul & 65531)); //0xfffb
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  8L):( __flagsNul & 65527)); //0xfff7
		codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  16L):( __flagsNul & 65519)); //0xffef
		codSuinUsu = _rs.getString("COD_SUIN_USU");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  32L):( __flagsNul & 65503)); //0xffdf
		idSuinEstado = _rs.getLong("ID_SUIN_ESTADO");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  64L):( __flagsNul & 65471)); //0xffbf
		idProdValHist = _rs.getLong("ID_PROD_VAL_HIST");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  128L):( __flagsNul & 65407)); //0xff7f
		// getTimestamp is likewise called twice; the following wasNull reflects the last call.
		if(_rs.getTimestamp("FEC_HOR_INI_TS") != null){
		  fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
		}else
		  fecHorIniTs = null;
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  256L):( __flagsNul & 65279)); //0xfeff
		if(_rs.getTimestamp("FEC_HOR_FIN_TS") != null){
		  fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
		}else
		  fecHorFinTs = null;
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  512L):( __flagsNul & 65023)); //0xfdff
		codMotivo = _rs.getString("COD_MOTIVO");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  1024L):( __flagsNul & 64511)); //0xfbff
		numValor = _rs.getDouble("NUM_VALOR");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  2048L):( __flagsNul & 63487)); //0xf7ff
		desComentario = _rs.getString("DES_COMENTARIO");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  4096L):( __flagsNul & 61439)); //0xefff
		// Under JDBC a stored 1 reads as true and 0 as false; NULL reads as false with the null
		// bit set.
		indFacturacion = _rs.getBoolean("IND_FACTURACION");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  8192L):( __flagsNul & 57343)); //0xdfff
		codUsuario = _rs.getString("COD_USUARIO");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  16384L):( __flagsNul & 49151)); //0xbfff
		idToller = _rs.getLong("ID_TOLLER");
        __flagsNul = (short) (_rs.wasNull()?(__flagsNul |  32768L):( __flagsNul & 32767)); //0x7fff
		// The loaded object reports no pending changes, and its null bits mirror the row.
		resetModifiedFlags();
	}
	/**
	 * _where and _sort are appended as raw SQL text after WHERE and ORDER BY, so they must be
	 * valid SQL fragments; null or whitespace-only input skips the clause. Every row is loaded at
	 * once, and no match gives an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)throws SQLException{
		String query = "SELECT * FROM CENOPE_SUIN_INCID_HIST ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE "+_where+" ";
		if (_sort!=null && _sort.trim().length()>0)
			query += " ORDER BY "+_sort+" ";

		// A plain Statement, since the query text is assembled at run time with no placeholders.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeSuinIncidHistes = new Vector();
		
       	while (ls_rs.next()){
       		CenopeSuinIncidHist myCenopeSuinIncidHist = new CenopeSuinIncidHist();
       		myCenopeSuinIncidHist.loadResultSet(ls_rs);
        	myCenopeSuinIncidHistes.addElement(myCenopeSuinIncidHist);
       	}
		// Closed only after every row is loaded into objects.
		ls_rs.close();
		myStatement.close();

		return myCenopeSuinIncidHistes;
	}
	/**
	 * Same query building as search, but the statement and result set stay open; the caller must
	 * call close on the returned iterator, which closes both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)throws SQLException{
		String query = "SELECT * FROM CENOPE_SUIN_INCID_HIST ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE "+_where+" ";
		if (_sort!=null && _sort.trim().length()>0)
			query += " ORDER BY "+_sort+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeSuinIncidHistes = new SQLIterator(ls_rs);

		return itCenopeSuinIncidHistes;
	}
	/**
	 * COUNT(*) always yields one row, so the unchecked next() lands on it.
	 */
	public static long countByCriteria(Connection _connection, String _where)throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_INCID_HIST ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount= ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}
	/**
	 * The public sum methods fix _columnName; SUM over no rows or all NULLs gives SQL NULL, which
	 * getDouble returns as 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)throws SQLException{
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_SUIN_INCID_HIST ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory= ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}
	/**
	 * Builds SELECT _function(_columnName) AS CALCULATION with both parts as raw text. A
	 * BigDecimal result becomes Double and a Timestamp becomes java.sql.Date with the same
	 * milliseconds; other types pass through, and the result is null when no row comes back or the
	 * value is NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)throws SQLException{
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_SUIN_INCID_HIST ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}
	/**
	 * _columnName is any column or SQL expression; MAX of an empty match returns null.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Same as maxByCriteria with MIN.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Iterates with one row of lookahead: ne says whether the cursor sits on an unread row.
	 * Example with two rows: the constructor sets ne true; next returns row 1 and ne stays true;
	 * next returns row 2 and ne turns false; a third next throws NoSuchElementException.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;
		/**
		 * Advances to the first row at once, so hasNext needs no database call.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException{
			rs=_rs;
			ne=rs.next();
		}
		public boolean hasNext()throws SQLException{
			return ne;
		}
		/**
		 * Loads the current row before advancing, since loadResultSet reads from the cursor's
		 * position.
		 */
		public Object next()throws SQLException{
			if (hasNext()){
				CenopeSuinIncidHist myCenopeSuinIncidHist = new CenopeSuinIncidHist();
				myCenopeSuinIncidHist.loadResultSet(rs);
				ne = rs.next();
				return myCenopeSuinIncidHist;
			}
			else throw new NoSuchElementException();
		}
		/**
		 * Reaches the statement through the result set, because searchIterator keeps no other
		 * reference to it.
		 */
		public void close()throws SQLException{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/**
	 * Draws the next value of CENOPE_SEQ_SUIN_INCID_HIST through the default generator, passing
	 * this class's name and the caller's connection, and stores it through the setter, so the key
	 * is flagged modified and non-null and a following insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
	       setIdSuinIncidHist(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SUIN_INCID_HIST" ,this.getClass().getName(),_connection)); 
	}
	/**
	 * Borrows a connection from the shared Pool for the sequence call and returns it in finally,
	 * even when the call throws.
	 */
	public void newId() throws SQLException{
		Pool refPool= Pool.getInstance();
		Connection conn= null;
		try {
			conn= refPool.getConnection();
		    newId(conn);
		}
		finally {
		    if (conn!=null)
		    	refPool.freeConnection(conn);
		}
	}
    
}
