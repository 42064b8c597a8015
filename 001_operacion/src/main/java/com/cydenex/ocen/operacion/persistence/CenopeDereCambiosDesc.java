/*
 * Maps one row of table CENOPE_DERE_CAMBIOS_DESC to an object with one field per column and reads
 * and writes it over JDBC. Two int bit masks hold per-column state. One says whether the column is
 * SQL NULL. The other says whether it changed since the last load or write. The setters,
 * loadResultSet, copy and the writers all share these masks. loadResultSet fills the fields and
 * null bits from a result set and clears the change bits, so a later insert or update sends only
 * columns touched by setters since then. insertAll writes every column, while update and delete
 * match the row on its id plus the OPTIMIST_LOCK value and throw when no row matches. Static
 * helpers read rows by id or by caller-written WHERE and ORDER BY text, count rows, compute SUM,
 * MAX or MIN, and take a new id from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Each column owns one bit in both masks, assigned in field declaration order: 0x1
 * ID_DERE_CAMBIOS_DESC, 0x2 COD_USUARIO_ACT, 0x4 FEC_HOR_ACT, 0x8 OPTIMIST_LOCK, 0x10
 * ID_DERE_DESCARGO, and so on, doubling up to 0x200000 for IND_MODIFICACION, 22 bits in all. The
 * setters, setNull methods, copy, loadResultSet, the flag resets and the three writers must all
 * use the same bit for a given column. A column added later needs a fresh bit used the same way in
 * each of those places.
 */
public class CenopeDereCambiosDesc{

	/**
	 * The column order here fixes the parameter order in insertAll. It is the flag-bit order with
	 * OPTIMIST_LOCK taken out of fourth place and moved to the 22nd and last placeholder, so the
	 * binding there has to follow this list, not the bit numbering.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DERE_CAMBIOS_DESC(ID_DERE_CAMBIOS_DESC,COD_USUARIO_ACT,FEC_HOR_ACT,ID_DERE_DESCARGO,FEC_HOR_CAMBIO,COD_REPOS,FEC_HOR_INI_REPOS,FEC_HOR_FIN_REPOS,NUM_MIN_REP_EMERG,FEC_HOR_INI,FEC_HOR_FIN,DES_TRABAJO_A_REALIZAR,COD_USU_CAMBIO,ID_DERE_COMENTARIO,AGENTE,ID_DERE_ESTADO,POSICION,GENERACION,FEC_HOR_INI_EJEC,FEC_HOR_FIN_EJEC,IND_MODIFICACION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Used by delete. The row is removed only when both the key and the lock value held by this
	 * object match the stored row; otherwise zero rows are affected.
	 */
	private static final String SQL_DELETE     = "DELETE FROM CENOPE_DERE_CAMBIOS_DESC WHERE ID_DERE_CAMBIOS_DESC=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read. SELECT * is enough because loadResultSet fetches each column by name, so the
	 * table's physical column order does not matter.
	 */
	private static final String SQL_READ       = "SELECT * FROM CENOPE_DERE_CAMBIOS_DESC WHERE ID_DERE_CAMBIOS_DESC=?";

	// Database fields
	private long idDereCambiosDesc;
	private java.lang.String codUsuarioAct;
	/**
	 * Date columns are held as java.sql.Date. The writers send them as a Timestamp built from
	 * getTime(), so the whole millisecond value stored in the field reaches the database.
	 */
	private java.sql.Date fecHorAct;
	/**
	 * Version counter for optimistic locking. insert and insertAll write 1, and each successful
	 * update writes the next value, wrapping from 99 back to 1; update and delete put the value
	 * held here into their WHERE clause.
	 */
	private long optimistLock;
	private long idDereDescargo;
	private java.sql.Date fecHorCambio;
	private java.lang.String codRepos;
	private java.sql.Date fecHorIniRepos;
	private java.sql.Date fecHorFinRepos;
	private long numMinRepEmerg;
	private java.sql.Date fecHorIni;
	private java.sql.Date fecHorFin;
	private java.lang.String desTrabajoARealizar;
	private java.lang.String codUsuCambio;
	private long idDereComentario;
	private java.lang.String agente;
	private long idDereEstado;
	private java.lang.String posicion;
	private java.lang.String generacion;
	private java.sql.Date fecHorIniEjec;
	private java.sql.Date fecHorFinEjec;
	/**
	 * Written as the integer 1 or 0 by insert, insertAll and update, and read back through
	 * ResultSet.getBoolean in loadResultSet.
	 */
	private boolean indModificacion;

	// nullity and modification flags
	private int __flagsNul = 0xffffffff;
	/**
	 * __flagsNul, declared just above, starts with every bit set, so a newly built object reports
	 * each column as NULL. This mask starts at zero, so no column counts as modified until a
	 * setter, setNull method or setModifiedFlags marks it.
	 */
	private int __flagsMod = 0x00000000;

	public long getIdDereCambiosDesc()
	{
		return this.idDereCambiosDesc;
	}
	/**
	 * Primitive setters always clear the null bit, because a long cannot express NULL. They also
	 * mark bit 0x1 modified so insert and update include ID_DERE_CAMBIOS_DESC. The compound &=
	 * with the long mask 0xfffffffeL narrows the result back to int, so only bit 0x1 is cleared.
	 */
	public void setIdDereCambiosDesc(long _idDereCambiosDesc)
	{
		this.idDereCambiosDesc = _idDereCambiosDesc;
		__flagsMod |= 0x00000001L;
		__flagsNul &= 0xfffffffeL;
	}
	/**
	 * The 0 stored here is only a placeholder. The null bit is what makes insert, insertAll and
	 * update bind SQL NULL for this column instead of the 0.
	 */
	public void setNullIdDereCambiosDesc()
	{
		this.idDereCambiosDesc = 0L;
		__flagsMod |= 0x00000001L;
		__flagsNul |= 0x00000001L;
	}
	
	/**
	 * Sums the key column over the rows matching _where by delegating to sumByCriteria; the result
	 * is returned as a double.
	 */
	public static double sumIdDereCambiosDesc(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DERE_CAMBIOS_DESC");
	}
	/**
	 * Reads the null bit, not the value: after setNullIdDereCambiosDesc the getter returns 0 while
	 * this returns true.
	 */
	public boolean isNullIdDereCambiosDesc()
	{
		return (__flagsNul & 0x00000001L) != 0;
	}

	/**
	 * Never returns null. A null field and the literal text "null" both come back as an empty
	 * string, so isNullCodUsuarioAct is the way to tell SQL NULL apart from an empty value.
	 */
	public java.lang.String getCodUsuarioAct()
	{
		if (this.codUsuarioAct==null)
			return "";
		else if (this.codUsuarioAct.equals("null"))
			return "";
		else 
			return this.codUsuarioAct;
	}
	/**
	 * Unlike the primitive setters, the null bit follows the argument: passing null sets bit 0x2,
	 * and any other string, including an empty one, clears it.
	 */
	public void setCodUsuarioAct(java.lang.String _codUsuarioAct)
	{
		this.codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 0x00000002L;
		// The int mask is widened to long for the & and cast back. With __flagsNul at its start
		// value -1 and a non-null argument, -1 & 0xfffffffdL gives 0xfffffffd, which casts to the
		// int -3, clearing bit 0x2 only.
		__flagsNul = (int)((this.codUsuarioAct==null)?(__flagsNul | 0x00000002L):(__flagsNul & 0xfffffffdL));
	}
	/**
	 * Sets both bits explicitly, so insert and update will bind VARCHAR NULL for COD_USUARIO_ACT.
	 */
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		__flagsMod |= 0x00000002L;
		__flagsNul |= 0x00000002L;
	}
	
	public boolean isNullCodUsuarioAct()
	{
		return (__flagsNul & 0x00000002L) != 0;
	}

	public java.sql.Date getFecHorAct()
	{
		return this.fecHorAct;
	}
	/**
	 * Stores the value returned by isf.persistence.SQLLanguageHelper.simpleDateWithoutTime rather
	 * than the argument itself, and computes the null bit from that stored result.
	 * setFecHorActExtended is the variant that keeps the argument as given.
	 */
	public void setFecHorAct(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 0x00000004L;
		__flagsNul = (int)((this.fecHorAct==null)?(__flagsNul | 0x00000004L):(__flagsNul & 0xfffffffbL));
	}
	/**
	 * Keeps the given Date as is. copy uses this variant so the copied field holds exactly the
	 * source value instead of passing through simpleDateWithoutTime a second time.
	 */
	public void setFecHorActExtended(java.sql.Date _fecHorAct)
	{
		this.fecHorAct = _fecHorAct;
		__flagsMod |= 0x00000004L;
		__flagsNul = (int)((this.fecHorAct==null)?(__flagsNul | 0x00000004L):(__flagsNul & 0xfffffffbL));
	}
	/**
	 * Keeps the rule the writers depend on: for every date column the null bit is set exactly when
	 * the field is null, so the writers reach getTime() only when a value is present.
	 */
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		__flagsMod |= 0x00000004L;
		__flagsNul |= 0x00000004L;
	}
	
	public boolean isNullFecHorAct()
	{
		return (__flagsNul & 0x00000004L) != 0;
	}

	public long getOptimistLock()
	{
		return this.optimistLock;
	}
	/**
	 * Marks bit 0x8 modified, but insert and update never test that bit when listing columns. They
	 * append OPTIMIST_LOCK themselves with a value they compute, so a value set here matters only
	 * as the lock compared in update and delete and as the base for update's next value.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		__flagsMod |= 0x00000008L;
		__flagsNul &= 0xfffffff7L;
	}
	/**
	 * The field becomes 0. update and delete still bind this 0 in their WHERE clause, because they
	 * read the field directly and ignore the null bit.
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock = 0L;
		__flagsMod |= 0x00000008L;
		__flagsNul |= 0x00000008L;
	}
	
	/**
	 * Sums the lock counters of the rows matching _where through sumByCriteria.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock()
	{
		return (__flagsNul & 0x00000008L) != 0;
	}

	public long getIdDereDescargo()
	{
		return this.idDereDescargo;
	}
	/**
	 * Uses bit 0x10 in both masks, the fifth column in flag order.
	 */
	public void setIdDereDescargo(long _idDereDescargo)
	{
		this.idDereDescargo = _idDereDescargo;
		__flagsMod |= 0x00000010L;
		__flagsNul &= 0xffffffefL;
	}
	public void setNullIdDereDescargo()
	{
		this.idDereDescargo = 0L;
		__flagsMod |= 0x00000010L;
		__flagsNul |= 0x00000010L;
	}
	
	/**
	 * Sums ID_DERE_DESCARGO over the rows matching _where through sumByCriteria.
	 */
	public static double sumIdDereDescargo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DERE_DESCARGO");
	}
	public boolean isNullIdDereDescargo()
	{
		return (__flagsNul & 0x00000010L) != 0;
	}

	public java.sql.Date getFecHorCambio()
	{
		return this.fecHorCambio;
	}
	/**
	 * Bit 0x20. Like every plain date setter, it stores the simpleDateWithoutTime result and
	 * derives the null bit from it.
	 */
	public void setFecHorCambio(java.sql.Date _fecHorCambio)
	{
		this.fecHorCambio = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorCambio);
		__flagsMod |= 0x00000020L;
		__flagsNul = (int)((this.fecHorCambio==null)?(__flagsNul | 0x00000020L):(__flagsNul & 0xffffffdfL));
	}
	public void setFecHorCambioExtended(java.sql.Date _fecHorCambio)
	{
		this.fecHorCambio = _fecHorCambio;
		__flagsMod |= 0x00000020L;
		__flagsNul = (int)((this.fecHorCambio==null)?(__flagsNul | 0x00000020L):(__flagsNul & 0xffffffdfL));
	}
	public void setNullFecHorCambio()
	{
		this.fecHorCambio = null;
		__flagsMod |= 0x00000020L;
		__flagsNul |= 0x00000020L;
	}
	
	public boolean isNullFecHorCambio()
	{
		return (__flagsNul & 0x00000020L) != 0;
	}

	/**
	 * Same empty-string rule as the other string getters; isNullCodRepos reports SQL NULL.
	 */
	public java.lang.String getCodRepos()
	{
		if (this.codRepos==null)
			return "";
		else if (this.codRepos.equals("null"))
			return "";
		else 
			return this.codRepos;
	}
	/**
	 * Bit 0x40; null argument sets the null bit, anything else clears it.
	 */
	public void setCodRepos(java.lang.String _codRepos)
	{
		this.codRepos = _codRepos;
		__flagsMod |= 0x00000040L;
		__flagsNul = (int)((this.codRepos==null)?(__flagsNul | 0x00000040L):(__flagsNul & 0xffffffbfL));
	}
	public void setNullCodRepos()
	{
		this.codRepos = null;
		__flagsMod |= 0x00000040L;
		__flagsNul |= 0x00000040L;
	}
	
	public boolean isNullCodRepos()
	{
		return (__flagsNul & 0x00000040L) != 0;
	}

	public java.sql.Date getFecHorIniRepos()
	{
		return this.fecHorIniRepos;
	}
	/**
	 * Bit 0x80; the Extended variant below skips the simpleDateWithoutTime step.
	 */
	public void setFecHorIniRepos(java.sql.Date _fecHorIniRepos)
	{
		this.fecHorIniRepos = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorIniRepos);
		__flagsMod |= 0x00000080L;
		__flagsNul = (int)((this.fecHorIniRepos==null)?(__flagsNul | 0x00000080L):(__flagsNul & 0xffffff7fL));
	}
	public void setFecHorIniReposExtended(java.sql.Date _fecHorIniRepos)
	{
		this.fecHorIniRepos = _fecHorIniRepos;
		__flagsMod |= 0x00000080L;
		__flagsNul = (int)((this.fecHorIniRepos==null)?(__flagsNul | 0x00000080L):(__flagsNul & 0xffffff7fL));
	}
	public void setNullFecHorIniRepos()
	{
		this.fecHorIniRepos = null;
		__flagsMod |= 0x00000080L;
		__flagsNul |= 0x00000080L;
	}
	
	public boolean isNullFecHorIniRepos()
	{
		return (__flagsNul & 0x00000080L) != 0;
	}

	public java.sql.Date getFecHorFinRepos()
	{
		return this.fecHorFinRepos;
	}
	/**
	 * Bit 0x100, the ninth column in flag order.
	 */
	public void setFecHorFinRepos(java.sql.Date _fecHorFinRepos)
	{
		this.fecHorFinRepos = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorFinRepos);
		__flagsMod |= 0x00000100L;
		__flagsNul = (int)((this.fecHorFinRepos==null)?(__flagsNul | 0x00000100L):(__flagsNul & 0xfffffeffL));
	}
	public void setFecHorFinReposExtended(java.sql.Date _fecHorFinRepos)
	{
		this.fecHorFinRepos = _fecHorFinRepos;
		__flagsMod |= 0x00000100L;
		__flagsNul = (int)((this.fecHorFinRepos==null)?(__flagsNul | 0x00000100L):(__flagsNul & 0xfffffeffL));
	}
	public void setNullFecHorFinRepos()
	{
		this.fecHorFinRepos = null;
		__flagsMod |= 0x00000100L;
		__flagsNul |= 0x00000100L;
	}
	
	public boolean isNullFecHorFinRepos()
	{
		return (__flagsNul & 0x00000100L) != 0;
	}

	public long getNumMinRepEmerg()
	{
		return this.numMinRepEmerg;
	}
	/**
	 * Bit 0x200; a primitive setter, so the null bit is always cleared.
	 */
	public void setNumMinRepEmerg(long _numMinRepEmerg)
	{
		this.numMinRepEmerg = _numMinRepEmerg;
		__flagsMod |= 0x00000200L;
		__flagsNul &= 0xfffffdffL;
	}
	public void setNullNumMinRepEmerg()
	{
		this.numMinRepEmerg = 0L;
		__flagsMod |= 0x00000200L;
		__flagsNul |= 0x00000200L;
	}
	
	/**
	 * Sums NUM_MIN_REP_EMERG over matching rows; see sumByCriteria for what an empty match
	 * returns.
	 */
	public static double sumNumMinRepEmerg(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_MIN_REP_EMERG");
	}
	public boolean isNullNumMinRepEmerg()
	{
		return (__flagsNul & 0x00000200L) != 0;
	}

	public java.sql.Date getFecHorIni()
	{
		return this.fecHorIni;
	}
	/**
	 * Bit 0x400; stores the simpleDateWithoutTime result of the argument.
	 */
	public void setFecHorIni(java.sql.Date _fecHorIni)
	{
		this.fecHorIni = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorIni);
		__flagsMod |= 0x00000400L;
		__flagsNul = (int)((this.fecHorIni==null)?(__flagsNul | 0x00000400L):(__flagsNul & 0xfffffbffL));
	}
	public void setFecHorIniExtended(java.sql.Date _fecHorIni)
	{
		this.fecHorIni = _fecHorIni;
		__flagsMod |= 0x00000400L;
		__flagsNul = (int)((this.fecHorIni==null)?(__flagsNul | 0x00000400L):(__flagsNul & 0xfffffbffL));
	}
	public void setNullFecHorIni()
	{
		this.fecHorIni = null;
		__flagsMod |= 0x00000400L;
		__flagsNul |= 0x00000400L;
	}
	
	public boolean isNullFecHorIni()
	{
		return (__flagsNul & 0x00000400L) != 0;
	}

	public java.sql.Date getFecHorFin()
	{
		return this.fecHorFin;
	}
	/**
	 * Bit 0x800, the twelfth column in flag order.
	 */
	public void setFecHorFin(java.sql.Date _fecHorFin)
	{
		this.fecHorFin = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorFin);
		__flagsMod |= 0x00000800L;
		__flagsNul = (int)((this.fecHorFin==null)?(__flagsNul | 0x00000800L):(__flagsNul & 0xfffff7ffL));
	}
	public void setFecHorFinExtended(java.sql.Date _fecHorFin)
	{
		this.fecHorFin = _fecHorFin;
		__flagsMod |= 0x00000800L;
		__flagsNul = (int)((this.fecHorFin==null)?(__flagsNul | 0x00000800L):(__flagsNul & 0xfffff7ffL));
	}
	public void setNullFecHorFin()
	{
		this.fecHorFin = null;
		__flagsMod |= 0x00000800L;
		__flagsNul |= 0x00000800L;
	}
	
	public boolean isNullFecHorFin()
	{
		return (__flagsNul & 0x00000800L) != 0;
	}

	/**
	 * Empty string for null or "null"; isNullDesTrabajoARealizar reports SQL NULL.
	 */
	public java.lang.String getDesTrabajoARealizar()
	{
		if (this.desTrabajoARealizar==null)
			return "";
		else if (this.desTrabajoARealizar.equals("null"))
			return "";
		else 
			return this.desTrabajoARealizar;
	}
	/**
	 * Bit 0x1000; null argument sets the null bit.
	 */
	public void setDesTrabajoARealizar(java.lang.String _desTrabajoARealizar)
	{
		this.desTrabajoARealizar = _desTrabajoARealizar;
		__flagsMod |= 0x00001000L;
		__flagsNul = (int)((this.desTrabajoARealizar==null)?(__flagsNul | 0x00001000L):(__flagsNul & 0xffffefffL));
	}
	public void setNullDesTrabajoARealizar()
	{
		this.desTrabajoARealizar = null;
		__flagsMod |= 0x00001000L;
		__flagsNul |= 0x00001000L;
	}
	
	public boolean isNullDesTrabajoARealizar()
	{
		return (__flagsNul & 0x00001000L) != 0;
	}

	public java.lang.String getCodUsuCambio()
	{
		if (this.codUsuCambio==null)
			return "";
		else if (this.codUsuCambio.equals("null"))
			return "";
		else 
			return this.codUsuCambio;
	}
	/**
	 * Bit 0x2000, the fourteenth column in flag order.
	 */
	public void setCodUsuCambio(java.lang.String _codUsuCambio)
	{
		this.codUsuCambio = _codUsuCambio;
		__flagsMod |= 0x00002000L;
		__flagsNul = (int)((this.codUsuCambio==null)?(__flagsNul | 0x00002000L):(__flagsNul & 0xffffdfffL));
	}
	public void setNullCodUsuCambio()
	{
		this.codUsuCambio = null;
		__flagsMod |= 0x00002000L;
		__flagsNul |= 0x00002000L;
	}
	
	public boolean isNullCodUsuCambio()
	{
		return (__flagsNul & 0x00002000L) != 0;
	}

	public long getIdDereComentario()
	{
		return this.idDereComentario;
	}
	/**
	 * Bit 0x4000; primitive setter, so the null bit is always cleared.
	 */
	public void setIdDereComentario(long _idDereComentario)
	{
		this.idDereComentario = _idDereComentario;
		__flagsMod |= 0x00004000L;
		__flagsNul &= 0xffffbfffL;
	}
	public void setNullIdDereComentario()
	{
		this.idDereComentario = 0L;
		__flagsMod |= 0x00004000L;
		__flagsNul |= 0x00004000L;
	}
	
	/**
	 * Sums ID_DERE_COMENTARIO over matching rows through sumByCriteria.
	 */
	public static double sumIdDereComentario(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DERE_COMENTARIO");
	}
	public boolean isNullIdDereComentario()
	{
		return (__flagsNul & 0x00004000L) != 0;
	}

	public java.lang.String getAgente()
	{
		if (this.agente==null)
			return "";
		else if (this.agente.equals("null"))
			return "";
		else 
			return this.agente;
	}
	/**
	 * Bit 0x8000; null argument sets the null bit.
	 */
	public void setAgente(java.lang.String _agente)
	{
		this.agente = _agente;
		__flagsMod |= 0x00008000L;
		__flagsNul = (int)((this.agente==null)?(__flagsNul | 0x00008000L):(__flagsNul & 0xffff7fffL));
	}
	public void setNullAgente()
	{
		this.agente = null;
		__flagsMod |= 0x00008000L;
		__flagsNul |= 0x00008000L;
	}
	
	public boolean isNullAgente()
	{
		return (__flagsNul & 0x00008000L) != 0;
	}

	public long getIdDereEstado()
	{
		return this.idDereEstado;
	}
	/**
	 * Bit 0x10000; primitive setter, so the null bit is always cleared.
	 */
	public void setIdDereEstado(long _idDereEstado)
	{
		this.idDereEstado = _idDereEstado;
		__flagsMod |= 0x00010000L;
		__flagsNul &= 0xfffeffffL;
	}
	public void setNullIdDereEstado()
	{
		this.idDereEstado = 0L;
		__flagsMod |= 0x00010000L;
		__flagsNul |= 0x00010000L;
	}
	
	/**
	 * Sums ID_DERE_ESTADO over matching rows through sumByCriteria.
	 */
	public static double sumIdDereEstado(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_DERE_ESTADO");
	}
	public boolean isNullIdDereEstado()
	{
		return (__flagsNul & 0x00010000L) != 0;
	}

	public java.lang.String getPosicion()
	{
		if (this.posicion==null)
			return "";
		else if (this.posicion.equals("null"))
			return "";
		else 
			return this.posicion;
	}
	/**
	 * Bit 0x20000; null argument sets the null bit.
	 */
	public void setPosicion(java.lang.String _posicion)
	{
		this.posicion = _posicion;
		__flagsMod |= 0x00020000L;
		__flagsNul = (int)((this.posicion==null)?(__flagsNul | 0x00020000L):(__flagsNul & 0xfffdffffL));
	}
	public void setNullPosicion()
	{
		this.posicion = null;
		__flagsMod |= 0x00020000L;
		__flagsNul |= 0x00020000L;
	}
	
	public boolean isNullPosicion()
	{
		return (__flagsNul & 0x00020000L) != 0;
	}

	public java.lang.String getGeneracion()
	{
		if (this.generacion==null)
			return "";
		else if (this.generacion.equals("null"))
			return "";
		else 
			return this.generacion;
	}
	/**
	 * Bit 0x40000; null argument sets the null bit.
	 */
	public void setGeneracion(java.lang.String _generacion)
	{
		this.generacion = _generacion;
		__flagsMod |= 0x00040000L;
		__flagsNul = (int)((this.generacion==null)?(__flagsNul | 0x00040000L):(__flagsNul & 0xfffbffffL));
	}
	public void setNullGeneracion()
	{
		this.generacion = null;
		__flagsMod |= 0x00040000L;
		__flagsNul |= 0x00040000L;
	}
	
	public boolean isNullGeneracion()
	{
		return (__flagsNul & 0x00040000L) != 0;
	}

	public java.sql.Date getFecHorIniEjec()
	{
		return this.fecHorIniEjec;
	}
	/**
	 * Bit 0x80000; stores the simpleDateWithoutTime result of the argument.
	 */
	public void setFecHorIniEjec(java.sql.Date _fecHorIniEjec)
	{
		this.fecHorIniEjec = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorIniEjec);
		__flagsMod |= 0x00080000L;
		__flagsNul = (int)((this.fecHorIniEjec==null)?(__flagsNul | 0x00080000L):(__flagsNul & 0xfff7ffffL));
	}
	public void setFecHorIniEjecExtended(java.sql.Date _fecHorIniEjec)
	{
		this.fecHorIniEjec = _fecHorIniEjec;
		__flagsMod |= 0x00080000L;
		__flagsNul = (int)((this.fecHorIniEjec==null)?(__flagsNul | 0x00080000L):(__flagsNul & 0xfff7ffffL));
	}
	public void setNullFecHorIniEjec()
	{
		this.fecHorIniEjec = null;
		__flagsMod |= 0x00080000L;
		__flagsNul |= 0x00080000L;
	}
	
	public boolean isNullFecHorIniEjec()
	{
		return (__flagsNul & 0x00080000L) != 0;
	}

	public java.sql.Date getFecHorFinEjec()
	{
		return this.fecHorFinEjec;
	}
	/**
	 * Bit 0x100000, the 21st column in flag order.
	 */
	public void setFecHorFinEjec(java.sql.Date _fecHorFinEjec)
	{
		this.fecHorFinEjec = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorFinEjec);
		__flagsMod |= 0x00100000L;
		__flagsNul = (int)((this.fecHorFinEjec==null)?(__flagsNul | 0x00100000L):(__flagsNul & 0xffefffffL));
	}
	public void setFecHorFinEjecExtended(java.sql.Date _fecHorFinEjec)
	{
		this.fecHorFinEjec = _fecHorFinEjec;
		__flagsMod |= 0x00100000L;
		__flagsNul = (int)((this.fecHorFinEjec==null)?(__flagsNul | 0x00100000L):(__flagsNul & 0xffefffffL));
	}
	public void setNullFecHorFinEjec()
	{
		this.fecHorFinEjec = null;
		__flagsMod |= 0x00100000L;
		__flagsNul |= 0x00100000L;
	}
	
	public boolean isNullFecHorFinEjec()
	{
		return (__flagsNul & 0x00100000L) != 0;
	}

	/**
	 * Returns false both for a stored false and for SQL NULL; isNullIndModificacion tells them
	 * apart.
	 */
	public boolean getIndModificacion()
	{
		return this.indModificacion;
	}
	/**
	 * Bit 0x200000, the highest bit used; primitive setter, so the null bit is always cleared.
	 */
	public void setIndModificacion(boolean _indModificacion)
	{
		this.indModificacion = _indModificacion;
		__flagsMod |= 0x00200000L;
		__flagsNul &= 0xffdfffffL;
	}
	/**
	 * false is only a placeholder; the set null bit makes the writers bind NUMERIC NULL instead of
	 * 0.
	 */
	public void setNullIndModificacion()
	{
		this.indModificacion = false;
		__flagsMod |= 0x00200000L;
		__flagsNul |= 0x00200000L;
	}
	
	/**
	 * For rows written by this class, which stores 1 or 0, the sum equals the number of rows
	 * holding 1.
	 */
	public static double sumIndModificacion(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_MODIFICACION");
	}
	public boolean isNullIndModificacion()
	{
		return (__flagsNul & 0x00200000L) != 0;
	}

	/**
	 * Returns a new CenopeDereCambiosDesc with the same values; every field
	 * of the copy is marked as modified.
	 */
	public CenopeDereCambiosDesc copy()
	{
		// The fresh object starts with every null bit set and no modified bit. Each branch below
		// calls either a setNull method or a setter, so afterwards each of the 22 modified bits is
		// set and each null bit matches this object. Calling insert on the copy therefore writes
		// every column.
		CenopeDereCambiosDesc newObj = new CenopeDereCambiosDesc();
		if ((__flagsNul & 0x00000001L) != 0)
			newObj.setNullIdDereCambiosDesc();
		else
			newObj.setIdDereCambiosDesc(this.getIdDereCambiosDesc());
		if ((__flagsNul & 0x00000002L) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		// Date columns go through the Extended setters, so the copied Date is the stored value
		// without a second pass through simpleDateWithoutTime.
		if ((__flagsNul & 0x00000004L) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		// The lock value is copied as well, so update or delete on the copy compares against the
		// same stored lock as this object.
		if ((__flagsNul & 0x00000008L) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if ((__flagsNul & 0x00000010L) != 0)
			newObj.setNullIdDereDescargo();
		else
			newObj.setIdDereDescargo(this.getIdDereDescargo());
		if ((__flagsNul & 0x00000020L) != 0)
			newObj.setNullFecHorCambio();
		else
			newObj.setFecHorCambioExtended(this.getFecHorCambio());
		if ((__flagsNul & 0x00000040L) != 0)
			newObj.setNullCodRepos();
		else
			newObj.setCodRepos(this.getCodRepos());
		if ((__flagsNul & 0x00000080L) != 0)
			newObj.setNullFecHorIniRepos();
		else
			newObj.setFecHorIniReposExtended(this.getFecHorIniRepos());
		if ((__flagsNul & 0x00000100L) != 0)
			newObj.setNullFecHorFinRepos();
		else
			newObj.setFecHorFinReposExtended(this.getFecHorFinRepos());
		if ((__flagsNul & 0x00000200L) != 0)
			newObj.setNullNumMinRepEmerg();
		else
			newObj.setNumMinRepEmerg(this.getNumMinRepEmerg());
		if ((__flagsNul & 0x00000400L) != 0)
			newObj.setNullFecHorIni();
		else
			newObj.setFecHorIniExtended(this.getFecHorIni());
		if ((__flagsNul & 0x00000800L) != 0)
			newObj.setNullFecHorFin();
		else
			newObj.setFecHorFinExtended(this.getFecHorFin());
		if ((__flagsNul & 0x00001000L) != 0)
			newObj.setNullDesTrabajoARealizar();
		else
			newObj.setDesTrabajoARealizar(this.getDesTrabajoARealizar());
		if ((__flagsNul & 0x00002000L) != 0)
			newObj.setNullCodUsuCambio();
		else
			newObj.setCodUsuCambio(this.getCodUsuCambio());
		if ((__flagsNul & 0x00004000L) != 0)
			newObj.setNullIdDereComentario();
		else
			newObj.setIdDereComentario(this.getIdDereComentario());
		if ((__flagsNul & 0x00008000L) != 0)
			newObj.setNullAgente();
		else
			newObj.setAgente(this.getAgente());
		if ((__flagsNul & 0x00010000L) != 0)
			newObj.setNullIdDereEstado();
		else
			newObj.setIdDereEstado(this.getIdDereEstado());
		if ((__flagsNul & 0x00020000L) != 0)
			newObj.setNullPosicion();
		else
			newObj.setPosicion(this.getPosicion());
		if ((__flagsNul & 0x00040000L) != 0)
			newObj.setNullGeneracion();
		else
			newObj.setGeneracion(this.getGeneracion());
		if ((__flagsNul & 0x00080000L) != 0)
			newObj.setNullFecHorIniEjec();
		else
			newObj.setFecHorIniEjecExtended(this.getFecHorIniEjec());
		if ((__flagsNul & 0x00100000L) != 0)
			newObj.setNullFecHorFinEjec();
		else
			newObj.setFecHorFinEjecExtended(this.getFecHorFinEjec());
		if ((__flagsNul & 0x00200000L) != 0)
			newObj.setNullIndModificacion();
		else
			newObj.setIndModificacion(this.getIndModificacion());
		return newObj;
	}

	/**
	 * Clears the 22 modified bits one mask at a time and leaves the null bits alone. It runs after
	 * a successful insert, insertAll or update and at the end of loadResultSet, so afterwards only
	 * columns changed by later setter calls are sent by insert or update.
	 */
	protected void resetModifiedFlags()
	{

		__flagsMod&=0xfffffffeL;

		__flagsMod&=0xfffffffdL;

		__flagsMod&=0xfffffffbL;

		__flagsMod&=0xfffffff7L;

		__flagsMod&=0xffffffefL;

		__flagsMod&=0xffffffdfL;

		__flagsMod&=0xffffffbfL;

		__flagsMod&=0xffffff7fL;

		__flagsMod&=0xfffffeffL;

		__flagsMod&=0xfffffdffL;

		__flagsMod&=0xfffffbffL;

		__flagsMod&=0xfffff7ffL;

		__flagsMod&=0xffffefffL;

		__flagsMod&=0xffffdfffL;

		__flagsMod&=0xffffbfffL;

		__flagsMod&=0xffff7fffL;

		__flagsMod&=0xfffeffffL;

		__flagsMod&=0xfffdffffL;

		__flagsMod&=0xfffbffffL;

		__flagsMod&=0xfff7ffffL;

		__flagsMod&=0xffefffffL;

		__flagsMod&=0xffdfffffL;
	}
	/**
	 * Sets all 22 modified bits. delete calls it after removing the row, so a later insert on the
	 * same object lists every column.
	 */
	protected void setModifiedFlags()
	{

		__flagsMod|=0x00000001L;

		__flagsMod|=0x00000002L;

		__flagsMod|=0x00000004L;

		__flagsMod|=0x00000008L;

		__flagsMod|=0x00000010L;

		__flagsMod|=0x00000020L;

		__flagsMod|=0x00000040L;

		__flagsMod|=0x00000080L;

		__flagsMod|=0x00000100L;

		__flagsMod|=0x00000200L;

		__flagsMod|=0x00000400L;

		__flagsMod|=0x00000800L;

		__flagsMod|=0x00001000L;

		__flagsMod|=0x00002000L;

		__flagsMod|=0x00004000L;

		__flagsMod|=0x00008000L;

		__flagsMod|=0x00010000L;

		__flagsMod|=0x00020000L;

		__flagsMod|=0x00040000L;

		__flagsMod|=0x00080000L;

		__flagsMod|=0x00100000L;

		__flagsMod|=0x00200000L;
	}

	/**
	 * Inserts the just created CenopeDereCambiosDesc in the CENOPE_DERE_CAMBIOS_DESC table.<br>
	 *
	 * PRE: The primary key of the entity must be filled before calling to this method
	 *
	 * POS: Insert row in the database, the optimist lock is set to 1
	 * and the modified flags are reset.
	 * @exception java.sql.SQLException if a SQL exception occurs
	 */
	public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException
	{
		// Two buffers are filled in step: double-quoted column names and one ? placeholder per
		// name. The constructor arguments are only initial capacities; StringBuffer grows as
		// needed.
		StringBuffer     strColumns = new StringBuffer(377);
		StringBuffer     strValues  = new StringBuffer(66);
		// cFirstTime starts as a space and becomes a comma after the first column. The first entry
		// therefore gets a leading space and each later one a separating comma, leaving no
		// trailing comma to trim.
		char             cFirstTime = ' ';

		// Columns appear in flag-bit order and only when their modified bit is set. Bit 0x8 is
		// skipped because OPTIMIST_LOCK is always added after the last check.
		if ((__flagsMod & 0x00000001L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DERE_CAMBIOS_DESC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000002L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000004L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000010L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DERE_DESCARGO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000020L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CAMBIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000040L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_REPOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000080L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_REPOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000100L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_REPOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000200L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_MIN_REP_EMERG");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000400L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00000800L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00001000L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_TRABAJO_A_REALIZAR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00002000L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_CAMBIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00004000L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DERE_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00008000L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("AGENTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00010000L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_DERE_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00020000L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POSICION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00040000L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GENERACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00080000L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_EJEC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00100000L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_EJEC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x00200000L)!=0)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_MODIFICACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}		strColumns.append(cFirstTime);
		// The lock column is always appended, so even an object with no modified bits yields a
		// valid statement inserting only OPTIMIST_LOCK. In that case cFirstTime is still a space,
		// giving the column text  "OPTIMIST_LOCK" and values  ?.
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		
		StringBuffer     strSentence = new StringBuffer(48 + strColumns.length() + strValues.length());
		// With only the id and FEC_HOR_ACT modified, the statement becomes INSERT INTO
		// CENOPE_DERE_CAMBIOS_DESC( "ID_DERE_CAMBIOS_DESC","FEC_HOR_ACT","OPTIMIST_LOCK") VALUES (
		// ?,?,?).
		strSentence.append("INSERT INTO CENOPE_DERE_CAMBIOS_DESC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		java.sql.PreparedStatement ps = null;

		int iIndex = 1;
		
		// The finally block closes the statement whether preparing, binding or executing throws.
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding walks the same bits in the same order as the column loop, and iIndex
			// advances only for a listed column, so placeholder n always lines up with the n-th
			// listed column. Reordering one loop without the other would shift every later value.
			if ((__flagsMod & 0x00000001L) != 0)
			{
				// A modified column whose null bit is set is bound as SQL NULL with a type
				// matching its kind: NUMERIC for longs and the boolean flag, VARCHAR for strings,
				// DATE for dates.
				if ((__flagsNul & 0x00000001L) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idDereCambiosDesc);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000002L) != 0)
			{
				if ((__flagsNul & 0x00000002L) != 0) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000004L) != 0)
			{
				if ((__flagsNul & 0x00000004L) != 0) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					// The Date is sent as a Timestamp from its millisecond value, so any time part
					// held in the field is passed on to the driver.
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000010L) != 0)
			{
				if ((__flagsNul & 0x00000010L) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idDereDescargo);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000020L) != 0)
			{
				if ((__flagsNul & 0x00000020L) != 0) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCambio.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000040L) != 0)
			{
				if ((__flagsNul & 0x00000040L) != 0) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codRepos);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000080L) != 0)
			{
				if ((__flagsNul & 0x00000080L) != 0) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIniRepos.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000100L) != 0)
			{
				if ((__flagsNul & 0x00000100L) != 0) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinRepos.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000200L) != 0)
			{
				if ((__flagsNul & 0x00000200L) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.numMinRepEmerg);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000400L) != 0)
			{
				if ((__flagsNul & 0x00000400L) != 0) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIni.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00000800L) != 0)
			{
				if ((__flagsNul & 0x00000800L) != 0) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFin.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00001000L) != 0)
			{
				if ((__flagsNul & 0x00001000L) != 0) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.desTrabajoARealizar);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00002000L) != 0)
			{
				if ((__flagsNul & 0x00002000L) != 0) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuCambio);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00004000L) != 0)
			{
				if ((__flagsNul & 0x00004000L) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idDereComentario);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00008000L) != 0)
			{
				if ((__flagsNul & 0x00008000L) != 0) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.agente);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00010000L) != 0)
			{
				if ((__flagsNul & 0x00010000L) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.idDereEstado);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00020000L) != 0)
			{
				if ((__flagsNul & 0x00020000L) != 0) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.posicion);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00040000L) != 0)
			{
				if ((__flagsNul & 0x00040000L) != 0) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.generacion);
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00080000L) != 0)
			{
				if ((__flagsNul & 0x00080000L) != 0) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIniEjec.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00100000L) != 0)
			{
				if ((__flagsNul & 0x00100000L) != 0) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinEjec.getTime()));
				}
				iIndex++;
			}
			if ((__flagsMod & 0x00200000L) != 0)
			{
				if ((__flagsNul & 0x00200000L) != 0) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else {
					// The boolean is written as the integer 1 or 0; loadResultSet reads it back
					// with getBoolean.
					if (this.indModificacion) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			// iIndex now points one past the last data column, which is the OPTIMIST_LOCK
			// placeholder; every row inserted here starts with lock 1.
			ps.setLong(iIndex,1);
			// This runs before executeUpdate. If the insert then throws, the field already holds 1
			// and the modified bits, including 0x8, are still set, because resetModifiedFlags
			// below is skipped.
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null)
			{
				ps.close();
			}
		}
		// Reached only when executeUpdate returned normally. The next update then sends only
		// columns changed after this insert.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts the just created CenopeDereCambiosDesc in the CENOPE_DERE_CAMBIOS_DESC table.<br>
	 *
	 * PRE: The primary key of the entity must be filled before calling to this method
	 *
	 * POS: Insert row in the database with all the columns, the optimist lock is set to 1
	 * and the modified flags are reset.
	 * @exception java.sql.SQLException if a SQL exception occurs
	 */ 
	
	public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException 
	{
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			// Binding follows the column list of SQL_INSERT_ALL, which is the flag-bit order with
			// OPTIMIST_LOCK moved to the end, so the lock bit 0x8 is not tested in this sequence.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			// Unlike insert, the modified bits are ignored here; only the null bits choose between
			// a value and SQL NULL. On a fresh object where only the id was set, the other 20 data
			// columns are written as NULL, because their null bits start set.
			if ((__flagsNul & 0x00000001L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idDereCambiosDesc);
			}
			iIndex++;
			if ((__flagsNul & 0x00000002L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if ((__flagsNul & 0x00000004L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x00000010L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idDereDescargo);
			}
			iIndex++;
			if ((__flagsNul & 0x00000020L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCambio.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x00000040L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codRepos);
			}
			iIndex++;
			if ((__flagsNul & 0x00000080L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIniRepos.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x00000100L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinRepos.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x00000200L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.numMinRepEmerg);
			}
			iIndex++;
			if ((__flagsNul & 0x00000400L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIni.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x00000800L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFin.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x00001000L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.desTrabajoARealizar);
			}
			iIndex++;
			if ((__flagsNul & 0x00002000L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuCambio);
			}
			iIndex++;
			if ((__flagsNul & 0x00004000L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idDereComentario);
			}
			iIndex++;
			if ((__flagsNul & 0x00008000L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.agente);
			}
			iIndex++;
			if ((__flagsNul & 0x00010000L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.idDereEstado);
			}
			iIndex++;
			if ((__flagsNul & 0x00020000L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.posicion);
			}
			iIndex++;
			if ((__flagsNul & 0x00040000L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.generacion);
			}
			iIndex++;
			if ((__flagsNul & 0x00080000L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIniEjec.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x00100000L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinEjec.getTime()));
			}
			iIndex++;
			if ((__flagsNul & 0x00200000L) != 0) 
			{
			    ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				// Same 1 or 0 encoding as insert, written as a conditional expression.
				ps.setInt(iIndex, this.indModificacion?1:0);
			}
			iIndex++;
			// Position 22, the last placeholder, receives the starting lock value 1.
			ps.setLong(iIndex,1);
			// Set before executeUpdate, as in insert, so a failed execution leaves the field at 1
			// with the modified bits untouched.
			setOptimistLock(1);
			
			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null)
			{
				ps.close();
			}
		}
		// Clears the modified bits even though insertAll never read them, so a following update
		// sends only later changes.
		resetModifiedFlags();
		return true;
	}


	/**
	 * Updates the just modified CenopeDereCambiosDesc in the CENOPE_DERE_CAMBIOS_DESC table.<br>
	 *
	 * PRE: If the values for the optimist lock and the primary key of the entity 
	 * are invalid then the method throws an exception.
	 *
	 * POS: Update rows in the database, the optimist lock is increased in 1
	 * and the modified flags are reset.
	 * @exception java.sql.SQLException if a SQL exception occurs
	 */
	public boolean update(java.sql.Connection _connection)
	throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		
		StringBuffer     strSet = new StringBuffer(421);
		char             cFirstTime = ' ';
		// Only the data columns set this. A change to the lock alone, through setOptimistLock,
		// leaves it false, and then no statement is run.
		boolean          hasColumnToUpdate = false;
		
		// The initial 1 is replaced inside the try block before it is bound.
		long lNextOptimistLock = 1L;

		// Uses the same bit order as the binding loop below, with unquoted column names each
		// followed by =?; bit 0x8 is skipped because the lock is appended last.
		if ((__flagsMod & 0x00000001L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DERE_CAMBIOS_DESC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000002L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000004L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000010L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DERE_DESCARGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000020L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CAMBIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000040L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_REPOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000080L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_REPOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000100L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_REPOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000200L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("NUM_MIN_REP_EMERG");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000400L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00000800L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00001000L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("DES_TRABAJO_A_REALIZAR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00002000L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USU_CAMBIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00004000L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DERE_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00008000L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("AGENTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00010000L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_DERE_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00020000L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("POSICION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00040000L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("GENERACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00080000L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_EJEC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00100000L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_EJEC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x00200000L)!=0)
		{
			strSet.append(cFirstTime);
			strSet.append("IND_MODIFICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock assignment is always appended to the SET list, so every executed update also
		// moves the stored lock forward.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		

		// With no modified data column, nothing is sent to the database, the lock and modified
		// bits stay as they are, and the method still returns true.
		if (hasColumnToUpdate)
		{
			StringBuffer     strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE CENOPE_DERE_CAMBIOS_DESC SET ");
			strSentence.append(strSet);
			// If only COD_REPOS was modified, the statement is UPDATE CENOPE_DERE_CAMBIOS_DESC SET
			// COD_REPOS=?,OPTIMIST_LOCK=? WHERE ID_DERE_CAMBIOS_DESC=? AND OPTIMIST_LOCK=?. It
			// takes four parameters: the new code, the next lock, the id and the current lock.
			strSentence.append(" WHERE ID_DERE_CAMBIOS_DESC=?");
			strSentence.append(" AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate = null;
			int iIndex = 1;
			
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 0x00000001L) != 0)
				{
					if ((__flagsNul & 0x00000001L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idDereCambiosDesc);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000002L) != 0)
				{
					if ((__flagsNul & 0x00000002L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000004L) != 0)
				{
					if ((__flagsNul & 0x00000004L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000010L) != 0)
				{
					if ((__flagsNul & 0x00000010L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idDereDescargo);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000020L) != 0)
				{
					if ((__flagsNul & 0x00000020L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorCambio.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000040L) != 0)
				{
					if ((__flagsNul & 0x00000040L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codRepos);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000080L) != 0)
				{
					if ((__flagsNul & 0x00000080L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIniRepos.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000100L) != 0)
				{
					if ((__flagsNul & 0x00000100L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinRepos.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000200L) != 0)
				{
					if ((__flagsNul & 0x00000200L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.numMinRepEmerg);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000400L) != 0)
				{
					if ((__flagsNul & 0x00000400L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIni.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00000800L) != 0)
				{
					if ((__flagsNul & 0x00000800L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFin.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00001000L) != 0)
				{
					if ((__flagsNul & 0x00001000L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.desTrabajoARealizar);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00002000L) != 0)
				{
					if ((__flagsNul & 0x00002000L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuCambio);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00004000L) != 0)
				{
					if ((__flagsNul & 0x00004000L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idDereComentario);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00008000L) != 0)
				{
					if ((__flagsNul & 0x00008000L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.agente);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00010000L) != 0)
				{
					if ((__flagsNul & 0x00010000L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.idDereEstado);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00020000L) != 0)
				{
					if ((__flagsNul & 0x00020000L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.posicion);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00040000L) != 0)
				{
					if ((__flagsNul & 0x00040000L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.generacion);
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00080000L) != 0)
				{
					if ((__flagsNul & 0x00080000L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIniEjec.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00100000L) != 0)
				{
					if ((__flagsNul & 0x00100000L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinEjec.getTime()));
					}
					iIndex++;
				}
				if ((__flagsMod & 0x00200000L) != 0)
				{
					if ((__flagsNul & 0x00200000L) != 0) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						if (this.indModificacion) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex,0);
						}
					}
					iIndex++;
				}

				// The next lock wraps to stay below 100. Held lock 5 writes 6, 98 writes 99, and
				// 99 or any larger value writes 1.
				if (optimistLock < 99)
				{
		    			lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;
				// The WHERE clause binds the current field values. If setIdDereCambiosDesc was
				// called since loading, the row is looked up by the new id.
				psUpdate.setLong(iIndex,this.idDereCambiosDesc);
				iIndex++;
				psUpdate.setLong(iIndex,this.optimistLock);
				// Zero rows means no row has this id with this lock, for example because another
				// writer already moved the lock. The exception is thrown before the field and
				// flags change, so the object keeps its pending modifications.
				if (psUpdate.executeUpdate()==0)
				{
					throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_CAMBIOS_DESC");
				}
			}
			finally
			{
				if (psUpdate!=null)
				{
					psUpdate.close();
				}
			}
			// The field moves to the written lock only after a successful execution. The setter
			// marks bit 0x8 modified, and the reset on the next line clears it again.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	
	/**
	 * Deletes this CenopeDereCambiosDesc from the CENOPE_DERE_CAMBIOS_DESC table.<br>
	 *
	 * PRE: If the values for the optimist lock and the primary key of the entity 
	 * are invalid then the method throws an exception.
	 *
	 * POS: Deletes the row from the database and sets all the modified flags.
	 * @exception java.sql.SQLException if some SQLException has occurried.
	 */
	public boolean delete(java.sql.Connection _connection)
	throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
	{
		java.sql.PreparedStatement ps = null;
		int iIndex = 1;
		
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			// Binds the key and then the lock in the order of SQL_DELETE's WHERE clause.
			ps.setLong(iIndex,this.idDereCambiosDesc);
			iIndex++;
			ps.setLong(iIndex,this.optimistLock);
			// Zero rows affected means the key is absent or the stored lock differs from the one
			// held here, and this is reported with the same exception type update uses.
			if (ps.executeUpdate()==0)
			{
				throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_CAMBIOS_DESC");
			}
		}
		finally
		{
			if (ps!=null)
			{
					ps.close();
			}
		}
		// Runs only after a successful delete; field values and null bits are kept as they were.
		setModifiedFlags();
		return true;
	}
	/**
	 * Reads a CENOPE_DERE_CAMBIOS_DESC row by its primary key.
	 *
	 * PRE: Retrieve any existing CenopeDereCambiosDesc uniquely identified by the specified 
	 * primary key values
	 *
	 * POS: Return a transfer object, or null if no row is found
	 * @param _connection The connection against which the method
	 *        will be executed
	 * @exception java.sql.SQLException if a SQL exception occurs
	 */
	public static CenopeDereCambiosDesc read(java.sql.Connection _connection, long _idDereCambiosDesc) throws java.sql.SQLException
	{
		// Filled only when a row is found; otherwise the reference is replaced with null before
		// returning.
		CenopeDereCambiosDesc refCenopeDereCambiosDesc = new CenopeDereCambiosDesc();
		java.sql.PreparedStatement ps = null;

		int iIndex = 1;
		
		
		// Binds the single key parameter of SQL_READ; the key column is the primary key, so at
		// most one row is taken from the result.
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idDereCambiosDesc);
		iIndex++;

		java.sql.ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			// loadResultSet ends by clearing all modified bits, so the returned object has nothing
			// pending, and a later update sends only columns changed through setters.
			refCenopeDereCambiosDesc.loadResultSet(rs);
		}
		else
		{
			refCenopeDereCambiosDesc = null;
		}
		// Closing the statement also closes its result set under JDBC, so no separate close is
		// needed on this path.
		ps.close();
		return refCenopeDereCambiosDesc;
	}

	/**
	 * Loads the current row of the result set into this object.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException
	{
        			// Reads the row the result set is currently on, so the caller must already
        			// have called next() and received true. Each long is followed by wasNull,
        			// because getLong returns 0 for SQL NULL and only wasNull tells the two apart.
        			this.idDereCambiosDesc = _rs.getLong("ID_DERE_CAMBIOS_DESC");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000001L):(this.__flagsNul&0xfffffffeL));
	        		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000002L):(this.__flagsNul&0xfffffffdL));
	        		// getDate is called twice, once to test and once to copy. The wasNull check
	        		// below therefore reports on the second call; the field receives a new
	        		// java.sql.Date built from that value's milliseconds.
	        		if (_rs.getDate("FEC_HOR_ACT")!=null)
	        		{
		        		this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
	        		} else {
		        		this.fecHorAct = null;
		        	}
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000004L):(this.__flagsNul&0xfffffffbL));
	        		// Loading the lock matters for update and delete, which compare this value
	        		// with the stored one in their WHERE clauses.
	        		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000008L):(this.__flagsNul&0xfffffff7L));
	        		this.idDereDescargo = _rs.getLong("ID_DERE_DESCARGO");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000010L):(this.__flagsNul&0xffffffefL));
	        		if (_rs.getDate("FEC_HOR_CAMBIO")!=null)
	        		{
		        		this.fecHorCambio = new java.sql.Date(_rs.getDate("FEC_HOR_CAMBIO").getTime());
	        		} else {
		        		this.fecHorCambio = null;
		        	}
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000020L):(this.__flagsNul&0xffffffdfL));
	        		this.codRepos = _rs.getString("COD_REPOS");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000040L):(this.__flagsNul&0xffffffbfL));
	        		if (_rs.getDate("FEC_HOR_INI_REPOS")!=null)
	        		{
		        		this.fecHorIniRepos = new java.sql.Date(_rs.getDate("FEC_HOR_INI_REPOS").getTime());
	        		} else {
		        		this.fecHorIniRepos = null;
		        	}
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000080L):(this.__flagsNul&0xffffff7fL));
	        		if (_rs.getDate("FEC_HOR_FIN_REPOS")!=null)
	        		{
		        		this.fecHorFinRepos = new java.sql.Date(_rs.getDate("FEC_HOR_FIN_REPOS").getTime());
	        		} else {
		        		this.fecHorFinRepos = null;
		        	}
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000100L):(this.__flagsNul&0xfffffeffL));
	        		this.numMinRepEmerg = _rs.getLong("NUM_MIN_REP_EMERG");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000200L):(this.__flagsNul&0xfffffdffL));
	        		if (_rs.getDate("FEC_HOR_INI")!=null)
	        		{
		        		this.fecHorIni = new java.sql.Date(_rs.getDate("FEC_HOR_INI").getTime());
	        		} else {
		        		this.fecHorIni = null;
		        	}
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000400L):(this.__flagsNul&0xfffffbffL));
	        		if (_rs.getDate("FEC_HOR_FIN")!=null)
	        		{
		        		this.fecHorFin = new java.sql.Date(_rs.getDate("FEC_HOR_FIN").getTime());
	        		} else {
		        		this.fecHorFin = null;
		        	}
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00000800L):(this.__flagsNul&0xfffff7ffL));
	        		this.desTrabajoARealizar = _rs.getString("DES_TRABAJO_A_REALIZAR");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00001000L):(this.__flagsNul&0xffffefffL));
	        		this.codUsuCambio = _rs.getString("COD_USU_CAMBIO");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00002000L):(this.__flagsNul&0xffffdfffL));
	        		this.idDereComentario = _rs.getLong("ID_DERE_COMENTARIO");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00004000L):(this.__flagsNul&0xffffbfffL));
	        		this.agente = _rs.getString("AGENTE");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00008000L):(this.__flagsNul&0xffff7fffL));
	        		this.idDereEstado = _rs.getLong("ID_DERE_ESTADO");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00010000L):(this.__flagsNul&0xfffeffffL));
	        		this.posicion = _rs.getString("POSICION");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00020000L):(this.__flagsNul&0xfffdffffL));
	        		this.generacion = _rs.getString("GENERACION");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00040000L):(this.__flagsNul&0xfffbffffL));
	        		if (_rs.getDate("FEC_HOR_INI_EJEC")!=null)
	        		{
		        		this.fecHorIniEjec = new java.sql.Date(_rs.getDate("FEC_HOR_INI_EJEC").getTime());
	        		} else {
		        		this.fecHorIniEjec = null;
		        	}
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00080000L):(this.__flagsNul&0xfff7ffffL));
	        		if (_rs.getDate("FEC_HOR_FIN_EJEC")!=null)
	        		{
		        		this.fecHorFinEjec = new java.sql.Date(_rs.getDate("FEC_HOR_FIN_EJEC").getTime());
	        		} else {
		        		this.fecHorFinEjec = null;
		        	}
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00100000L):(this.__flagsNul&0xffefffffL));
	        		// Reads the 1 or 0 written by the writers; SQL NULL yields false with the null
	        		// bit set by the check below.
	        		this.indModificacion = _rs.getBoolean("IND_MODIFICACION");
	        		this.__flagsNul = (int)((_rs.wasNull())?(this.__flagsNul|0x00200000L):(this.__flagsNul&0xffdfffffL));
	        // Clearing the modified bits here makes a freshly loaded object produce no UPDATE
	        // until a setter is called.
	        resetModifiedFlags();
	}
	/**
	 * This method returns a vector containing as many CenopeDereCambiosDesc as rows in the
	 * CenopeDereCambiosDesc table as per the where and order by strings specified in the parameters.
	 * @param _connection The connection to apply the method
	 * @param _where SQL where clause (without the where keyword) if null or empty, then the complete table is read.
	 * @param _sort String that must contain a valid columns list to sort by separated by comas
	 */
    public static java.util.Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException
    {
      String query = "SELECT * FROM CENOPE_DERE_CAMBIOS_DESC ";
      // _where is appended verbatim as SQL text. For example, ID_DERE_ESTADO = 3 gives SELECT *
      // FROM CENOPE_DERE_CAMBIOS_DESC WHERE ID_DERE_ESTADO = 3 followed by a space. A null or
      // blank value reads the whole table.
      if ((_where!=null)&&(_where.trim().length()>0)) query += "WHERE " + _where + " ";
      // _sort is likewise appended as text after ORDER BY; null or blank leaves the order to the
      // database.
      if ((_sort!=null)&&(_sort.trim().length()>0)) query += " ORDER BY " + _sort + " ";
      java.sql.Statement myStatement = _connection.createStatement();
      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

      CenopeDereCambiosDesc myCenopeDereCambiosDesc;
      java.util.Vector myCenopeDereCambiosDesces = new java.util.Vector();
      
      // Every row becomes a new object loaded through loadResultSet, so each element has its
      // modified bits cleared. No matching rows gives an empty Vector rather than null.
      while (ls_rs.next())
      {
          myCenopeDereCambiosDesc = new CenopeDereCambiosDesc();
          myCenopeDereCambiosDesc.loadResultSet(ls_rs);
          myCenopeDereCambiosDesces.addElement(myCenopeDereCambiosDesc);
          myCenopeDereCambiosDesc = null;
      }
      // The result set and statement are closed only after the loop finishes normally.
      ls_rs.close();
      myStatement.close();
      return myCenopeDereCambiosDesces;
    }

	/**
	 * Builds the same query as search but returns an iterator over the open result set instead of
	 * loading every row. The statement stays open until the caller calls close() on the iterator.
	 */
	public static isf.persistence.ISQLIterator searchIterator(
		java.sql.Connection _connection, String _where, String _sort)
		throws java.sql.SQLException 
	{
		String query = "SELECT * FROM CENOPE_DERE_CAMBIOS_DESC ";
		if ((_where != null) && (_where.trim().length() > 0))
			query += "WHERE " + _where + " ";
		if ((_sort != null) && (_sort.trim().length() > 0))
			query += " ORDER BY " + _sort + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);

		// The iterator owns the result set from here on; its close() releases both the result set
		// and the statement that produced it.
		isf.persistence.ISQLIterator itCenopeDereCambiosDesces = 
			new SQLIterator(ls_rs);
		return itCenopeDereCambiosDesces;
	}
	/** 
	 * Returns the number of rows formed by the criteria.
	 **/
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException
	{
		// Applies the same _where rules as search, with no sort.
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_CAMBIOS_DESC ";
		if ((_where!=null)&&(_where.trim().length()>0)) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always returns exactly one row, even when nothing matches, so the result of
		// next() is not checked.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/** 
	 * Returns the sumatory of a given column
	 **/
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		// _columnName is concatenated into the SQL. The public sum methods each pass a fixed
		// column name, and _where follows the same rules as search.
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DERE_CAMBIOS_DESC ";
		if ((_where!=null)&&(_where.trim().length()>0)) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// getDouble returns 0 for SQL NULL, so when no row matches, or every value is NULL, the
		// result is 0.0.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/** 
	 * Returns the result of applying the given SQL aggregate function to a column
	 **/
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		// Both _function and _columnName are inserted as SQL text; maxByCriteria and minByCriteria
		// pass MAX and MIN, and the column comes from their caller.
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DERE_CAMBIOS_DESC ";
		if ((_where!=null)&&(_where.trim().length()>0)) query += "WHERE " + _where + " ";
		java.sql.Statement myStatement = _connection.createStatement();
		java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result=null;
		// An aggregate over no matching rows still returns one row holding NULL, and getObject
		// then gives null. null is also the result when no row comes back at all.
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
			{
				// Numeric results the driver returns as BigDecimal are turned into a Double; other
				// types pass through unchanged.
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else
			if (obj_result instanceof java.sql.Timestamp)
			{
				// Timestamp results become a java.sql.Date with the same millisecond value,
				// matching the type of this class's date fields.
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/** 
	 * Returns the maximum value of a given column
	 **/
	public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		// The result type depends on the column: Double for values the driver returns as
		// BigDecimal, java.sql.Date for timestamps, or null when nothing matches.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/** 
	 * Returns the minimum value of a given column
	 **/
	public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException
	{
		// Same conversions and null result as maxByCriteria, using MIN.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Assigns a new id taken from the CENOPE_SEQ_DERE_CAMBIOS_DESC sequence.<br>
	 */
	public void newId(java.sql.Connection _connection) throws java.sql.SQLException
	{

		// The id comes from the CENOPE_SEQ_DERE_CAMBIOS_DESC sequence through the isf default
		// generator, which also receives this class's name. Going through the setter marks the id
		// modified and non-null, so a following insert includes it as the primary key.
		this.setIdDereCambiosDesc(isf.db.SequenceGeneratorManager.getInstance().
		getDefaultGenerator().getSequence("CENOPE_SEQ_DERE_CAMBIOS_DESC", getClass().getName(), _connection));
	}
	/**
	 * Assigns a new id using a connection taken from the pool.<br>
	 */
	public void newId() throws java.sql.SQLException
	{
		// The no-argument variant borrows a connection from the isf pool just for the sequence
		// call.
		isf.db.Pool refPool = isf.db.Pool.getInstance();
		java.sql.Connection       conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn!=null)
			{
				// The connection goes back to the pool in finally, so a failing sequence call does
				// not keep it.
				refPool.freeConnection(conn);
			}
		}
	}
	/**
	 * Wraps an open result set with one row of lookahead. Each next() call returns a new object
	 * loaded from the current row, and close() releases the result set and its statement.
	 */
	protected static class SQLIterator implements isf.persistence.ISQLIterator {
		java.sql.ResultSet rs;
		/**
		 * Holds whether the result set is currently positioned on an unread row; hasNext returns
		 * it without touching the database.
		 */
		boolean ne;
	
		public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			// The first row is fetched at construction, so an empty result gives hasNext false
			// from the start.
			ne = rs.next();
		}
	
		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}
	
		/**
		 * Loads the current row before advancing, because loadResultSet reads whatever row the
		 * cursor is on. Calling next() when no row remains throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException {
			if (hasNext()) {
				CenopeDereCambiosDesc myCenopeDereCambiosDesc =
					new CenopeDereCambiosDesc();
				myCenopeDereCambiosDesc.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDereCambiosDesc;
			} else
				throw new java.util.NoSuchElementException();
		}
	
		public void close() throws java.sql.SQLException {
			// The statement is fetched before the result set is closed, because JDBC methods
			// called on a closed result set throw SQLException.
			java.sql.Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
