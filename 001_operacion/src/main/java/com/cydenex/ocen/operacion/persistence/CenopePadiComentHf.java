/*
 * Maps one row of CENOPE_PADI_COMENT_HF to a mutable object and runs single-row insert, update,
 * delete and read on it, plus static searches, counts and aggregates over the table. Each of the
 * nine columns has a bit index (0 id, 1 COD_USUARIO_ACT, 2 FEC_HOR_ACT, 3 OPTIMIST_LOCK, 4 to 8
 * the rest). Setters set that bit in __flagsMod and set or clear it in __flagsNul, and insert and
 * update write only the columns whose modified bit is set. OPTIMIST_LOCK holds an
 * optimistic-concurrency counter: inserts write 1, while update and delete match the in-memory
 * value in their WHERE and throw GcgcCorruptedRegisterException when no row matches. Rows from
 * read, search and SQLIterator all pass through loadResultSet, which clears the modified bits.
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

public class CenopePadiComentHf {
/**
 * Fixed column list used only by insertAll, with OPTIMIST_LOCK as the ninth placeholder after
 * DES_COMENTARIO; that is why insertAll skips bit 3 in its loop and binds the lock last.
 */
private static final String SQL_INSERT_ALL = 
		"INSERT INTO " + "CENOPE_PADI_COMENT_HF" + "(" +
		"ID_PADI_COMENTARIOS" + "," + 
		"COD_USUARIO_ACT" + "," + 
		"FEC_HOR_ACT" + "," + 
		"COD_NODO_ASOCIADO" + "," + 
		"COD_EQUIPO" + "," + 
		"FEC_HOR_COMENTARIO_TS" + "," + 
		"COD_USU_COMENTARIO" + "," + 
		"DES_COMENTARIO" + "," + 
		"OPTIMIST_LOCK" + 
		") VALUES(?,?,?,?,?,?,?,?,?)"; 

/**
 * Deletes only when both the id and the lock match, so a row whose lock has moved on since it was
 * read is left in place and delete throws.
 */
private static final String SQL_DELETE = 
		"DELETE FROM " + "CENOPE_PADI_COMENT_HF" + 
		" WHERE " + "ID_PADI_COMENTARIOS" + "=?" + 
		" AND " + "OPTIMIST_LOCK" + "=?";

/**
 * Primary-key lookup used by read; SELECT * lets loadResultSet find every column by name.
 */
private static final String SQL_READ = 
			"SELECT * FROM " + "CENOPE_PADI_COMENT_HF" + 
			" WHERE " + "ID_PADI_COMENTARIOS" + "=?";

// --- Table class attributes -----------------------------------------------
/**
 * own field from 'cenope_padi_coment_hf;identificador de registro'
 */
private long idPadiComentarios;
        
	public long getIdPadiComentarios() {return idPadiComentarios;}
	/**
	 * Marks bit 0 modified and clears its null bit; the mask 0xfffe keeps every other bit as it
	 * was.
	 */
	public void setIdPadiComentarios(long _idPadiComentarios) {
		idPadiComentarios = _idPadiComentarios;
		__flagsMod |= (1L << 0);
		__flagsNul &= 0xfffe;}
	/**
	 * A long cannot hold null, so SQL NULL is tracked only in __flagsNul; the stored 0 is ignored
	 * by insert and update, which bind SQL NULL while the bit is set.
	 */
	public void setNullIdPadiComentarios() {
		idPadiComentarios = 0;
		__flagsMod |= (1L << 0);
		__flagsNul |= (1L << 0);}
private String codUsuarioAct;
	/**
	 * Sums the column over the rows matching _where through sumByCriteria; gives 0 when nothing
	 * matches.
	 */
	public static double sumIdPadiComentarios(Connection _connection, String _where) throws
    SQLException {
return sumByCriteria(_connection, _where, "ID_PADI_COMENTARIOS");
}
	public boolean isNullIdPadiComentarios() {return ((__flagsNul & (1L << 0)) != 0);}
	/**
	 * Both a Java null and the literal text "null" come back as "", so the getter cannot tell them
	 * from an empty string; isNullCodUsuarioAct reports SQL NULL. The other String getters behave
	 * the same way.
	 */
	public String getCodUsuarioAct() {
		if(codUsuarioAct == null)
			return "";
		if(codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;}
	/**
	 * Passing null sets the null bit as well as the modified bit, with the same effect as
	 * setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		__flagsMod |= (1L << 1);
		if(codUsuarioAct == null)
			__flagsNul |= (1L << 1);
		else
			__flagsNul &= 0xfffd;}
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		__flagsMod |= (1L << 1);
		__flagsNul |= (1L << 1);}
	public boolean isNullCodUsuarioAct() {return ((__flagsNul & (1L << 1)) != 0);}
	public Date getFecHorAct() {return fecHorAct;}
	/**
	 * The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the null test looks at that result, not at the argument.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= (1L << 2);
		if(fecHorAct == null)
			__flagsNul |= (1L << 2);
		else
			__flagsNul &= 0xfffb;}
	/**
	 * Stores the Date as given, skipping the simpleDateWithoutTime step; copy uses this setter so
	 * the copy holds the source's exact value.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		__flagsMod |= (1L << 2);
		if(fecHorAct == null)
			__flagsNul |= (1L << 2);
		else
			__flagsNul &= 0xfffb;}
	public void setNullFecHorAct() {
		fecHorAct = null;
		__flagsMod |= (1L << 2);
		__flagsNul |= (1L << 2);}
	public boolean isNullFecHorAct() {return ((__flagsNul & (1L << 2)) != 0);}
/** own field from 'cenope_padi_coment_hf;fecha y hora de la modificacion'
 */
private Date fecHorAct;
	public long getOptimistLock() {return optimistLock;}
	/**
	 * insert, insertAll and update call this to keep the in-memory lock equal to what was written,
	 * so the next update or delete matches the row.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		__flagsMod |= (1L << 3);
		__flagsNul &= 0xfff7;}
	public void setNullOptimistLock() {
		optimistLock = 0;
		__flagsMod |= (1L << 3);
		__flagsNul |= (1L << 3);}
	public static double sumOptimistLock(Connection _connection, String _where) throws
    SQLException {
return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
}
	public boolean isNullOptimistLock() {return ((__flagsNul & (1L << 3)) != 0);}
/**
 * Lock counter compared in the WHERE of update and delete; update cycles it through 1 to 99.
 */
private long optimistLock;
/**
 * own field from 'cenope_padi_coment_hf;codigo del nodo asociado al padi'
 */
private String codNodoAsociado;
	public String getCodNodoAsociado() {
		if(codNodoAsociado == null)
			return "";
		if(codNodoAsociado.equals("null"))
			return "";
		return codNodoAsociado;}
	public void setCodNodoAsociado(String _codNodoAsociado) {
		codNodoAsociado = _codNodoAsociado;
		__flagsMod |= (1L << 4);
		if(codNodoAsociado == null)
			__flagsNul |= (1L << 4);
		else
			__flagsNul &= 0xffef;}
	public void setNullCodNodoAsociado() {
		codNodoAsociado = null;
		__flagsMod |= (1L << 4);
		__flagsNul |= (1L << 4);}
	public boolean isNullCodNodoAsociado() {return ((__flagsNul & (1L << 4)) != 0);}
	public String getCodEquipo() {
		if(codEquipo == null)
			return "";
		if(codEquipo.equals("null"))
			return "";
		return codEquipo;}
	public void setCodEquipo(String _codEquipo) {
		codEquipo = _codEquipo;
		__flagsMod |= (1L << 5);
		if(codEquipo == null)
			__flagsNul |= (1L << 5);
		else
			__flagsNul &= 0xffdf;}
	public void setNullCodEquipo() {
		codEquipo = null;
		__flagsMod |= (1L << 5);
		__flagsNul |= (1L << 5);}
	public boolean isNullCodEquipo() {return ((__flagsNul & (1L << 5)) != 0);}
/**
 * own field from 'cenope_padi_coment_hf;codigo del equipo asociado al padi'
 */
private String codEquipo;
	public Timestamp getFecHorComentarioTs() {return fecHorComentarioTs;}
	public void setFecHorComentarioTs(Timestamp _fecHorComentarioTs) {
		fecHorComentarioTs = _fecHorComentarioTs;
		__flagsMod |= (1L << 6);
		if(fecHorComentarioTs == null)
			__flagsNul |= (1L << 6);
		else
			__flagsNul &= 0xffbf;}
	public void setNullFecHorComentarioTs() {
		fecHorComentarioTs = null;
		__flagsMod |= (1L << 6);
		__flagsNul |= (1L << 6);}
	public boolean isNullFecHorComentarioTs() {return ((__flagsNul & (1L << 6)) != 0);}
	public String getCodUsuComentario() {
		if(codUsuComentario == null)
			return "";
		if(codUsuComentario.equals("null"))
			return "";
		return codUsuComentario;}
	public void setCodUsuComentario(String _codUsuComentario) {
		codUsuComentario = _codUsuComentario;
		__flagsMod |= (1L << 7);
		if(codUsuComentario == null)
			__flagsNul |= (1L << 7);
		else
			__flagsNul &= 0xff7f;}
	public void setNullCodUsuComentario() {
		codUsuComentario = null;
		__flagsMod |= (1L << 7);
		__flagsNul |= (1L << 7);}
	public boolean isNullCodUsuComentario() {return ((__flagsNul & (1L << 7)) != 0);}
private Timestamp fecHorComentarioTs;
	public String getDesComentario() {
		if(desComentario == null)
			return "";
		if(desComentario.equals("null"))
			return "";
		return desComentario;}
	public void setDesComentario(String _desComentario) {
		desComentario = _desComentario;
		__flagsMod |= (1L << 8);
		if(desComentario == null)
			__flagsNul |= (1L << 8);
		else
			__flagsNul &= 0xfeff;}
	public void setNullDesComentario() {
		desComentario = null;
		__flagsMod |= (1L << 8);
		__flagsNul |= (1L << 8);}
	public boolean isNullDesComentario() {return ((__flagsNul & (1L << 8)) != 0);}
private String codUsuComentario;
/**
 * own field from 'cenope_padi_coment_hf;descripcion del comentario'
 */
private String desComentario;

// Bit i set means column i is null / has been modified
private short __flagsNul = -1;
/**
 * Starts with no modified bits, while __flagsNul starts at -1 with every bit set. A fresh object
 * therefore reports every column null, and an insert before any setter writes only OPTIMIST_LOCK.
 */
private short __flagsMod = 0;

// --------------------------------------------------------------------------

/**
 * copy, Esta función permite hacer una copia de un objeto.
 */
public CenopePadiComentHf copy()
{
// Every column is copied through a setter, so the copy has modified bits 0 to 8 set whatever the
// source's bits were, and an update of the copy rewrites all columns. Strings are read through the
// getters, so a source holding the text "null" gives the copy "" with its null bit clear.
CenopePadiComentHf newObj;
newObj = new CenopePadiComentHf();
if((__flagsNul & (1L <<  0)) != 0)
newObj.setNullIdPadiComentarios();
else
newObj.setIdPadiComentarios(getIdPadiComentarios());
if((__flagsNul & (1L <<  1)) != 0)
newObj.setNullCodUsuarioAct();
else
newObj.setCodUsuarioAct(getCodUsuarioAct());
// The Extended setter copies the value without a second pass through simpleDateWithoutTime.
if((__flagsNul & (1L <<  2)) != 0)
newObj.setNullFecHorAct();
else
newObj.setFecHorActExtended(getFecHorAct());
if((__flagsNul & (1L <<  3)) != 0)
newObj.setNullOptimistLock();
else
newObj.setOptimistLock(getOptimistLock());
if((__flagsNul & (1L <<  4)) != 0)
newObj.setNullCodNodoAsociado();
else
newObj.setCodNodoAsociado(getCodNodoAsociado());
if((__flagsNul & (1L <<  5)) != 0)
newObj.setNullCodEquipo();
else
newObj.setCodEquipo(getCodEquipo());
if((__flagsNul & (1L <<  6)) != 0)
newObj.setNullFecHorComentarioTs();
else
newObj.setFecHorComentarioTs(getFecHorComentarioTs());
if((__flagsNul & (1L <<  7)) != 0)
newObj.setNullCodUsuComentario();
else
newObj.setCodUsuComentario(getCodUsuComentario());
if((__flagsNul & (1L <<  8)) != 0)
newObj.setNullDesComentario();
else
newObj.setDesComentario(getDesComentario());
return newObj;
}

/**
 * resetModifiedFlags, Cambia la información sobre que columnas han sido
 * modificadas.
 */
protected void resetModifiedFlags()
{
// Each mask clears one bit, 0 through 8, leaving all nine modified bits clear. Called after a
// successful write or load.
__flagsMod &= 0xfffe;
__flagsMod &= 0xfffd;
__flagsMod &= 0xfffb;
__flagsMod &= 0xfff7;
__flagsMod &= 0xffef;
__flagsMod &= 0xffdf;
__flagsMod &= 0xffbf;
__flagsMod &= 0xff7f;
__flagsMod &= 0xfeff;
}

/**
 * setModifiedFlags, Cambia la información sobre que columnas han sido
 * modificadas.
 */
protected void setModifiedFlags()
{
// Marks all nine columns modified; delete calls this so that a later insert of the same object
// writes every column.
__flagsMod |= (1L << 0);
__flagsMod |= (1L << 1);
__flagsMod |= (1L << 2);
__flagsMod |= (1L << 3);
__flagsMod |= (1L << 4);
__flagsMod |= (1L << 5);
__flagsMod |= (1L << 6);
__flagsMod |= (1L << 7);
__flagsMod |= (1L << 8);
}



public boolean insert(Connection _connection ) throws SQLException
{
	// The column list and placeholder list are built in step. cFirstTime is a space before the
	// first entry and a comma after it, so with only bits 1 and 8 modified the columns read '
	// "COD_USUARIO_ACT","DES_COMENTARIO","OPTIMIST_LOCK"' and the values ' ?,?,?'. Bit 3 is
	// skipped because the lock is always appended last.
	StringBuffer strColumns = new StringBuffer(165);
StringBuffer strValues = new StringBuffer(9 * 3);
char cFirstTime = ' ';
PreparedStatement ps = null;
int iIndex = 1;

if( ( __flagsMod & (1L << 0) ) != 0 ) {
strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("ID_PADI_COMENTARIOS");
strColumns.append('"');
strValues.append(cFirstTime);
strValues.append('?');
cFirstTime = ',';
}
if( ( __flagsMod & (1L << 1) ) != 0 ) {
strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("COD_USUARIO_ACT");
strColumns.append('"');
strValues.append(cFirstTime);
strValues.append('?');
cFirstTime = ',';
}
if( ( __flagsMod & (1L << 2) ) != 0 ) {
strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("FEC_HOR_ACT");
strColumns.append('"');
strValues.append(cFirstTime);
strValues.append('?');
cFirstTime = ',';
}
if( ( __flagsMod & (1L << 4) ) != 0 ) {
strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("COD_NODO_ASOCIADO");
strColumns.append('"');
strValues.append(cFirstTime);
strValues.append('?');
cFirstTime = ',';
}
if( ( __flagsMod & (1L << 5) ) != 0 ) {
strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("COD_EQUIPO");
strColumns.append('"');
strValues.append(cFirstTime);
strValues.append('?');
cFirstTime = ',';
}
if( ( __flagsMod & (1L << 6) ) != 0 ) {
strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("FEC_HOR_COMENTARIO_TS");
strColumns.append('"');
strValues.append(cFirstTime);
strValues.append('?');
cFirstTime = ',';
}
if( ( __flagsMod & (1L << 7) ) != 0 ) {
strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("COD_USU_COMENTARIO");
strColumns.append('"');
strValues.append(cFirstTime);
strValues.append('?');
cFirstTime = ',';
}
if( ( __flagsMod & (1L << 8) ) != 0 ) {
strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("DES_COMENTARIO");
strColumns.append('"');
strValues.append(cFirstTime);
strValues.append('?');
cFirstTime = ',';
}
// The lock column is added unconditionally, so the column list is never empty.
strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("OPTIMIST_LOCK");
strColumns.append('"');
strValues.append(cFirstTime);
strValues.append('?');
cFirstTime = ',';

StringBuffer strSentence = new StringBuffer(45 + 
	strColumns.length() + 
	 strValues.length());
strSentence.append("INSERT INTO ");
strSentence.append("CENOPE_PADI_COMENT_HF");
strSentence.append("(");
strSentence.append(strColumns);
strSentence.append(") VALUES (");
strSentence.append(strValues);
strSentence.append(")");

try
{
// Binding repeats the same bit tests in the same order used to build the lists, which keeps iIndex
// aligned with each placeholder; changing one sequence without the other misaligns the parameters.
ps = _connection.prepareStatement(strSentence.toString());
if( ( __flagsMod & (1L << 0) ) != 0 ) {
if( ( __flagsNul & (1L << 0) ) != 0 )
	ps.setNull( iIndex, Types.NUMERIC );
else
	ps.setLong( iIndex, idPadiComentarios );
iIndex++;
}
if( ( __flagsMod & (1L << 1) ) != 0 ) {
if( ( __flagsNul & (1L << 1) ) != 0 )
	ps.setNull( iIndex, Types.VARCHAR );
else
	ps.setString( iIndex, codUsuarioAct );
iIndex++;
}
if( ( __flagsMod & (1L << 2) ) != 0 ) {
// FEC_HOR_ACT is bound as a Timestamp built from the Date's milliseconds, so any time part held in
// the field reaches the database.
if( ( __flagsNul & (1L << 2) ) != 0 )
	ps.setNull( iIndex, Types.DATE );
else
	ps.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()));
iIndex++;
}
if( ( __flagsMod & (1L << 4) ) != 0 ) {
if( ( __flagsNul & (1L << 4) ) != 0 )
	ps.setNull( iIndex, Types.VARCHAR );
else
	ps.setString( iIndex, codNodoAsociado );
iIndex++;
}
if( ( __flagsMod & (1L << 5) ) != 0 ) {
if( ( __flagsNul & (1L << 5) ) != 0 )
	ps.setNull( iIndex, Types.VARCHAR );
else
	ps.setString( iIndex, codEquipo );
iIndex++;
}
if( ( __flagsMod & (1L << 6) ) != 0 ) {
if( ( __flagsNul & (1L << 6) ) != 0 )
	ps.setNull( iIndex, Types.TIMESTAMP );
else
	ps.setTimestamp( iIndex, fecHorComentarioTs );
iIndex++;
}
if( ( __flagsMod & (1L << 7) ) != 0 ) {
if( ( __flagsNul & (1L << 7) ) != 0 )
	ps.setNull( iIndex, Types.VARCHAR );
else
	ps.setString( iIndex, codUsuComentario );
iIndex++;
}
if( ( __flagsMod & (1L << 8) ) != 0 ) {
if( ( __flagsNul & (1L << 8) ) != 0 )
	ps.setNull( iIndex, Types.VARCHAR );
else
	ps.setString( iIndex, desComentario );
iIndex++;
}
// A new row always starts at lock 1. setOptimistLock runs before executeUpdate, so if the insert
// throws, the object already holds lock 1 and keeps its modified bits, because resetModifiedFlags
// is not reached.
ps.setLong( iIndex, 1 );
setOptimistLock(1);
ps.executeUpdate();
} finally {
if (ps != null)
ps.close();
}
// Reached only on success; clearing the bits means an immediate update writes nothing.
resetModifiedFlags();
return true;
}

public boolean insertAll(Connection _connection ) throws SQLException
{
PreparedStatement ps = null;
int iIndex = 1;

try
{
// Writes all nine columns whatever the modified bits say, binding SQL NULL for each column whose
// null bit is set.
ps = _connection.prepareStatement(SQL_INSERT_ALL);
if ((__flagsNul & (1L << 0)) != 0)
ps.setNull( iIndex, Types.NUMERIC );
else
ps.setLong( iIndex, idPadiComentarios );
iIndex++;
if ((__flagsNul & (1L << 1)) != 0)
ps.setNull( iIndex, Types.VARCHAR );
else
ps.setString( iIndex, codUsuarioAct );
iIndex++;
if ((__flagsNul & (1L << 2)) != 0)
ps.setNull( iIndex, Types.DATE );
else
ps.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()) );
iIndex++;
if ((__flagsNul & (1L << 4)) != 0)
ps.setNull( iIndex, Types.VARCHAR );
else
ps.setString( iIndex, codNodoAsociado );
iIndex++;
if ((__flagsNul & (1L << 5)) != 0)
ps.setNull( iIndex, Types.VARCHAR );
else
ps.setString( iIndex, codEquipo );
iIndex++;
// Rebuilding the Timestamp from getTime keeps millisecond precision only, whereas insert and
// update bind the stored Timestamp as it is.
if ((__flagsNul & (1L << 6)) != 0)
ps.setNull( iIndex, Types.TIMESTAMP );
else
ps.setTimestamp( iIndex, new Timestamp(fecHorComentarioTs.getTime()) );
iIndex++;
if ((__flagsNul & (1L << 7)) != 0)
ps.setNull( iIndex, Types.VARCHAR );
else
ps.setString( iIndex, codUsuComentario );
iIndex++;
if ((__flagsNul & (1L << 8)) != 0)
ps.setNull( iIndex, Types.VARCHAR );
else
ps.setString( iIndex, desComentario );
iIndex++;
ps.setLong( iIndex, 1 );
setOptimistLock(1);
ps.executeUpdate();
} finally {
if (ps != null)
ps.close();
}
resetModifiedFlags();
return true;
}

public boolean update(Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
{

// The SET list is built the same way insert builds its columns, but hasColumnToUpdate turns true
// only for data columns. When none are modified, no statement runs and true is still returned.
StringBuffer strSet = new StringBuffer(183);
char cFirstTime = ' ';
int iIndex = 1;
long lNextOptimistLock = 1;
boolean hasColumnToUpdate = false;

if( ( __flagsMod & (1L << 0) ) != 0 ) {
strSet.append(cFirstTime);
strSet.append("ID_PADI_COMENTARIOS");
strSet.append("=?");
cFirstTime = ',';
hasColumnToUpdate = true;
}
if( ( __flagsMod & (1L << 1) ) != 0 ) {
strSet.append(cFirstTime);
strSet.append("COD_USUARIO_ACT");
strSet.append("=?");
cFirstTime = ',';
hasColumnToUpdate = true;
}
if( ( __flagsMod & (1L << 2) ) != 0 ) {
strSet.append(cFirstTime);
strSet.append("FEC_HOR_ACT");
strSet.append("=?");
cFirstTime = ',';
hasColumnToUpdate = true;
}
if( ( __flagsMod & (1L << 4) ) != 0 ) {
strSet.append(cFirstTime);
strSet.append("COD_NODO_ASOCIADO");
strSet.append("=?");
cFirstTime = ',';
hasColumnToUpdate = true;
}
if( ( __flagsMod & (1L << 5) ) != 0 ) {
strSet.append(cFirstTime);
strSet.append("COD_EQUIPO");
strSet.append("=?");
cFirstTime = ',';
hasColumnToUpdate = true;
}
if( ( __flagsMod & (1L << 6) ) != 0 ) {
strSet.append(cFirstTime);
strSet.append("FEC_HOR_COMENTARIO_TS");
strSet.append("=?");
cFirstTime = ',';
hasColumnToUpdate = true;
}
if( ( __flagsMod & (1L << 7) ) != 0 ) {
strSet.append(cFirstTime);
strSet.append("COD_USU_COMENTARIO");
strSet.append("=?");
cFirstTime = ',';
hasColumnToUpdate = true;
}
if( ( __flagsMod & (1L << 8) ) != 0 ) {
strSet.append(cFirstTime);
strSet.append("DES_COMENTARIO");
strSet.append("=?");
cFirstTime = ',';
hasColumnToUpdate = true;
}
// OPTIMIST_LOCK is always the last SET item, so the bind order is the modified columns, then the
// next lock, then the id, then the current lock.
strSet.append(cFirstTime);
strSet.append("OPTIMIST_LOCK");
strSet.append("=?");

if(hasColumnToUpdate) {

StringBuffer strSentence = new StringBuffer(81 + strSet.length());
strSentence.append("UPDATE ");
strSentence.append("CENOPE_PADI_COMENT_HF");
strSentence.append(" SET ");
strSentence.append(strSet);
strSentence.append(" WHERE " );
strSentence.append("ID_PADI_COMENTARIOS");
strSentence.append("=?");
strSentence.append(" AND " );
strSentence.append("OPTIMIST_LOCK");
strSentence.append("=?");

PreparedStatement psUpdate = null;

try
{
psUpdate = _connection.prepareStatement(strSentence.toString());
if( ( __flagsMod & (1L << 0) ) != 0 ) {
if( ( __flagsNul & (1L << 0) ) != 0 )
	psUpdate.setNull( iIndex, Types.NUMERIC );
else
	psUpdate.setLong( iIndex, idPadiComentarios );
iIndex++;
}
if( ( __flagsMod & (1L << 1) ) != 0 ) {
if( ( __flagsNul & (1L << 1) ) != 0 )
	psUpdate.setNull( iIndex, Types.VARCHAR );
else
	psUpdate.setString( iIndex, codUsuarioAct );
iIndex++;
}
if( ( __flagsMod & (1L << 2) ) != 0 ) {
if( ( __flagsNul & (1L << 2) ) != 0 )
	psUpdate.setNull( iIndex, Types.DATE );
else
	psUpdate.setTimestamp( iIndex, new Timestamp(fecHorAct.getTime()));
iIndex++;
}
if( ( __flagsMod & (1L << 4) ) != 0 ) {
if( ( __flagsNul & (1L << 4) ) != 0 )
	psUpdate.setNull( iIndex, Types.VARCHAR );
else
	psUpdate.setString( iIndex, codNodoAsociado );
iIndex++;
}
if( ( __flagsMod & (1L << 5) ) != 0 ) {
if( ( __flagsNul & (1L << 5) ) != 0 )
	psUpdate.setNull( iIndex, Types.VARCHAR );
else
	psUpdate.setString( iIndex, codEquipo );
iIndex++;
}
if( ( __flagsMod & (1L << 6) ) != 0 ) {
if( ( __flagsNul & (1L << 6) ) != 0 )
	psUpdate.setNull( iIndex, Types.TIMESTAMP );
else
	psUpdate.setTimestamp( iIndex, fecHorComentarioTs );
iIndex++;
}
if( ( __flagsMod & (1L << 7) ) != 0 ) {
if( ( __flagsNul & (1L << 7) ) != 0 )
	psUpdate.setNull( iIndex, Types.VARCHAR );
else
	psUpdate.setString( iIndex, codUsuComentario );
iIndex++;
}
if( ( __flagsMod & (1L << 8) ) != 0 ) {
if( ( __flagsNul & (1L << 8) ) != 0 )
	psUpdate.setNull( iIndex, Types.VARCHAR );
else
	psUpdate.setString( iIndex, desComentario );
iIndex++;
}
// The lock cycles 1 to 99: 5 becomes 6, 98 becomes 99, 99 wraps to 1. Any value below 99,
// including 0, simply adds one.
if( optimistLock < 99 )
lNextOptimistLock = optimistLock + 1;
else
lNextOptimistLock = 1;
psUpdate.setLong( iIndex, lNextOptimistLock );
iIndex++;
// The WHERE binds the in-memory id and the lock last read or written, so a concurrent update that
// advanced the lock leaves zero rows matched.
psUpdate.setLong( iIndex, idPadiComentarios );
iIndex++;
psUpdate.setLong( iIndex, optimistLock );
// Zero rows means the row is gone or its lock has moved on. The throw leaves the object's lock and
// modified bits unchanged, so the caller can reload and retry.
if (psUpdate.executeUpdate() == 0)
throw new GcgcCorruptedRegisterException( "No rows updated in table " + "CENOPE_PADI_COMENT_HF" );
} finally {
if (psUpdate != null)
psUpdate.close();
}
// Only after success does the object take the new lock, keeping it equal to the stored row for the
// next update or delete.
setOptimistLock(lNextOptimistLock);
resetModifiedFlags();
}
return true;
}

	public boolean delete(Connection _connection ) throws SQLException, GcgcCorruptedRegisterException
{


PreparedStatement ps = null;
int iIndex = 1;
try
{
// Ignores the modified and null bits and binds the in-memory id and lock directly.
ps = _connection.prepareStatement(SQL_DELETE);
ps.setLong( iIndex, idPadiComentarios );
iIndex++;
ps.setLong( iIndex, optimistLock );
if (ps.executeUpdate() == 0)
throw new GcgcCorruptedRegisterException( "No rows updated in table " + "CENOPE_PADI_COMENT_HF" );
} finally {
if (ps != null)
ps.close();
}

// After the row is deleted, every column is marked modified so that re-inserting this object
// writes all of its values.
setModifiedFlags();
return true;
}

public static CenopePadiComentHf read(Connection _connection, long _idPadiComentarios ) throws SQLException
{
CenopePadiComentHf refCenopePadiComentHf;
refCenopePadiComentHf = new CenopePadiComentHf();
PreparedStatement ps = null;
int iIndex = 1;
// Returns null when no row has the id; otherwise returns an object loaded by loadResultSet with no
// modified bits.
ps = _connection.prepareStatement(SQL_READ);
ps.setLong( iIndex, _idPadiComentarios );
iIndex++;
ResultSet rs = ps.executeQuery();
if( rs.next() ) {
refCenopePadiComentHf.loadResultSet( rs );
} else {
refCenopePadiComentHf = null;
}
// Under JDBC, closing the statement also closes its ResultSet.
ps.close();
return refCenopePadiComentHf;
}

/**
 * loadResultSet, Esta función carga en memoria el registro actual del
 * ResultSet de entrada.
 */
public void loadResultSet(ResultSet _rs) throws SQLException {

// Each getXxx is followed by wasNull, which reports on the most recent get, so each pair must stay
// adjacent; another read between them would set the wrong null bit.
idPadiComentarios = _rs.getLong("ID_PADI_COMENTARIOS");
__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1L << 0)) : (short)( __flagsNul & (0xfffe));
codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1L << 1)) : (short)( __flagsNul & (0xfffd));
// When the value is non-null getDate is called twice, and the wasNull after it then refers to the
// second call; the field holds a new java.sql.Date built from the result's milliseconds.
if(_rs.getDate("FEC_HOR_ACT") != null)
fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
else fecHorAct = null;
__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1L << 2)) : (short)( __flagsNul & (0xfffb));
optimistLock = _rs.getLong("OPTIMIST_LOCK");
__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1L << 3)) : (short)( __flagsNul & (0xfff7));
codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1L << 4)) : (short)( __flagsNul & (0xffef));
codEquipo = _rs.getString("COD_EQUIPO");
__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1L << 5)) : (short)( __flagsNul & (0xffdf));
if(_rs.getTimestamp("FEC_HOR_COMENTARIO_TS") != null)
fecHorComentarioTs = _rs.getTimestamp("FEC_HOR_COMENTARIO_TS");
else fecHorComentarioTs = null;
__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1L << 6)) : (short)( __flagsNul & (0xffbf));
codUsuComentario = _rs.getString("COD_USU_COMENTARIO");
__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1L << 7)) : (short)( __flagsNul & (0xff7f));
desComentario = _rs.getString("DES_COMENTARIO");
__flagsNul = _rs.wasNull() ? (short)(__flagsNul | (1L << 8)) : (short)( __flagsNul & (0xfeff));
// Loading leaves no modified bits, so the object counts as matching the stored row.
resetModifiedFlags();
}


/**
 * _where and _sort are inserted into the SQL text as given, and a null or blank value skips its
 * clause. For example, _where "COD_EQUIPO='X'" with _sort "FEC_HOR_COMENTARIO_TS" runs SELECT *
 * FROM CENOPE_PADI_COMENT_HF WHERE COD_EQUIPO='X' ORDER BY FEC_HOR_COMENTARIO_TS. Callers must
 * pass valid SQL fragments.
 */
public static Vector search(Connection _connection, String _where, String _sort ) throws SQLException {
String query;
query = "SELECT * FROM " + "CENOPE_PADI_COMENT_HF" + " ";
if(_where != null)
	if(_where.trim().length() > 0)
		query += "WHERE " + _where + " ";
if(_sort != null)
	if(_sort.trim().length() > 0)
		query += " ORDER BY " + _sort + " ";

Statement myStatement = _connection.createStatement();
ResultSet ls_rs = myStatement.executeQuery(query);
Vector myCenopePadiComentHfes = new Vector();
// All matching rows are loaded into memory before returning; the Vector is empty when nothing
// matches.
while(ls_rs.next()) {
	CenopePadiComentHf myCenopePadiComentHf = new CenopePadiComentHf();
	myCenopePadiComentHf.loadResultSet(ls_rs);
	myCenopePadiComentHfes.addElement(myCenopePadiComentHf);
}
ls_rs.close();
myStatement.close();
return myCenopePadiComentHfes;
}

/**
 * Builds the same query as search but loads rows lazily; the Statement and ResultSet stay open
 * until the caller calls close on the returned iterator.
 */
public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort ) throws SQLException {
String query;
query = "SELECT * FROM " + "CENOPE_PADI_COMENT_HF" + " ";
if(_where != null)
	if(_where.trim().length() > 0)
		query += "WHERE " + _where + " ";
if(_sort != null)
	if(_sort.trim().length() > 0)
		query += " ORDER BY " + _sort + " ";

Statement myStatement = _connection.createStatement();
ResultSet ls_rs = myStatement.executeQuery(query);
ISQLIterator itCenopePadiComentHfes = new SQLIterator(ls_rs);
return itCenopePadiComentHfes;
}


/**
 * countByCriteria, Esta función devuelve el número de líneas que cumplen con la
 *                  condición pasada como párametro.
 */
public static long countByCriteria(Connection _connection, String _where ) throws SQLException {
String query;
query = "SELECT COUNT(*) AS RECORD_COUNT FROM " + "CENOPE_PADI_COMENT_HF" + " ";
if(_where != null)
	if(_where.trim().length() > 0)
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
  * Shared by the sum methods, with _columnName inserted into the SQL text. The result is 0 when no
  * row matches or every value is NULL, because getDouble returns 0 for SQL NULL.
  */
 private static double sumByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException {
String query;
query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENOPE_PADI_COMENT_HF" + " ";
if(_where != null)
	if(_where.trim().length() > 0)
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
  * Returns null when there is no row or the aggregate is NULL. A BigDecimal result becomes a
  * Double and a Timestamp result becomes a java.sql.Date with the same milliseconds; other types
  * pass through as the driver returns them.
  */
 private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function ) throws SQLException {
String query;
query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM " + "CENOPE_PADI_COMENT_HF" + " ";
if(_where != null)
	if(_where.trim().length() > 0)
		query += "WHERE " + _where + " ";

Statement myStatement = _connection.createStatement();
ResultSet ls_rs = myStatement.executeQuery(query);
Object obj_result = null;
if(ls_rs.next())
{
	obj_result =  ls_rs.getObject("CALCULATION");
	if(obj_result instanceof BigDecimal)
		obj_result = new Double( ((BigDecimal)obj_result).doubleValue());
	else if(obj_result instanceof Timestamp)
		obj_result = new Date(((Timestamp)obj_result).getTime());
}
ls_rs.close();
myStatement.close();
return obj_result;
}


/**
 * _columnName must name a column of this table, since it goes straight into the MAX expression.
 */
public static Object maxByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException {
return functionByCriteria(_connection, _where, _columnName, "MAX");
}

public static Object minByCriteria(Connection _connection, String _where, String _columnName ) throws SQLException {
return functionByCriteria(_connection, _where, _columnName, "MIN");
}

/**
 * newid, Esta función genera un nuevo id de la secuencia para la entidad.
	 */

public void newId(Connection _connection) throws
    SQLException {

// Takes the next value of CENOPE_SEQ_PADI_COMENT_HF from the default generator of
// SequenceGeneratorManager, passing the class name and the connection. It stores the value through
// the setter, so bit 0 is modified and non-null before an insert.
setIdPadiComentarios(SequenceGeneratorManager.
 getInstance().
 getDefaultGenerator().getSequence(
			  "CENOPE_SEQ_PADI_COMENT_HF",
			  this.getClass().getName(),
			  _connection));
}

public void newId() throws SQLException {
// Borrows a connection from the Pool and returns it in finally, even when the sequence call
// throws.
Pool refPool = Pool.getInstance();
Connection conn = null;
try {
conn = refPool.getConnection();
newId(conn);
} finally {
if (conn != null)
refPool.freeConnection(conn);
}

}


/**
 * Reads one row ahead: ne is true while the ResultSet is positioned on a row that next has not yet
 * returned.
 */
protected static class SQLIterator implements ISQLIterator
{
ResultSet rs;
boolean ne;
public SQLIterator(ResultSet _rs) throws SQLException {
rs = _rs;
// Advancing in the constructor means an empty result gives hasNext false straight away.
ne = rs.next();
}
public boolean hasNext() throws SQLException {
return ne;
}
public Object next() throws SQLException {
// Loads the current row, then advances so that ne reflects the following row; calling next after
// the last row throws NoSuchElementException.
if (hasNext() ) {
CenopePadiComentHf myCenopePadiComentHf = new CenopePadiComentHf();
myCenopePadiComentHf.loadResultSet(rs);
ne = rs.next();
return myCenopePadiComentHf;
}
else throw new NoSuchElementException();
}

// Closes the result set and the statement that produced it
public void close() throws SQLException {
// The statement is fetched before rs.close because JDBC methods on a closed ResultSet throw
// SQLException.
Statement st = rs.getStatement();
rs.close();
st.close();
}
}// SQLIterator class

}
