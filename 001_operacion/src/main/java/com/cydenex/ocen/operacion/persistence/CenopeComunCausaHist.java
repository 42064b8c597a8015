/*
 * Maps one row of table CENOPE_COMUN_CAUSA_HIST onto an object with thirteen column fields, plus
 * two bitmask words that track which columns are null and which were changed. Setters and
 * loadResultSet keep those bits current. insert and update build their SQL only from columns whose
 * modified bit is set, and bind parameters in the same fixed column order. OPTIMIST_LOCK acts as a
 * row version: insert writes 1, update advances it and matches the old value in its WHERE, and
 * delete also matches it. When update or delete touches no row, GcgcCorruptedRegisterException is
 * raised. The static finders build objects through loadResultSet, either all at once into a Vector
 * or lazily through the nested iterator, which holds the open result set until the caller closes
 * it.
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
 * Instances are not bound to a connection: each persistence method takes one from the caller, and
 * only the no-argument newId borrows one from Pool and hands it back.
 */
public class CenopeComunCausaHist
{
	// SQL sentences
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COMUN_CAUSA_HIST(ID_CAUSA_HIST,ID_CAUSA,CODIGO,DESCRIPCION,SIGNIFICADO,FECH_INICIO,FECH_FIN,COMENTARIO,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Removes a row only when both the key and the version match, the same predicate that delete
	 * builds inline.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_COMUN_CAUSA_HIST WHERE ID_CAUSA_HIST=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_COMUN_CAUSA_HIST WHERE ID_CAUSA_HIST=?";

	// Object attributes declaration
    private long idCausaHist;
    private long idCausa;
    private String codigo;
    private String descripcion;
    private String significado;
    private Date fechInicio;
    private Date fechFin;
    private String comentario;
    private Date createDate;
    private Date updateDate;
    private String updateUser;
    private String updateProgram;
    /**
     * Row version. insert sets it to 1 and update moves it through 1..99. Both update and delete
     * require the database value to still equal this field.
     */
    private long optimistLock;

	// State flags
	private short __flagsNul = -1;
	/**
	 * Same bit layout as __flagsNul. A set bit means the column is written by insert and update.
	 * insert, update and loadResultSet clear these bits, and delete sets all of them.
	 */
	private short __flagsMod = 0;

	public CenopeComunCausaHist()
	{
	}

	public long getIdCausaHist()
	{
	    return idCausaHist;
	}

	public void setIdCausaHist(long _idCausaHist)
	{
	    idCausaHist = _idCausaHist;
	    // The modified bit makes insert and update include this column. Clearing the null bit
	    // makes them bind the stored long instead of SQL NULL.
	    __flagsMod |= 0x01;
		__flagsNul &= ~0x01;
	}

	public void setNullIdCausaHist()
	{
	    // A long cannot hold null, so 0 is stored as a placeholder. Only the null bit tells insert
	    // and update to bind NULL, and getIdCausaHist still returns 0.
	    idCausaHist = 0L;
	    __flagsMod |= 0x01;
		__flagsNul |= 0x01;
	}

	public static double sumIdCausaHist(Connection _connection, String _where) throws SQLException
	{
		// _where is appended verbatim after WHERE, and a null or blank value sums the whole table.
		// See sumByCriteria for what an empty match returns.
		return sumByCriteria(_connection, _where, "ID_CAUSA_HIST");
	}

	public boolean isNullIdCausaHist()
	{
    	return ((__flagsNul & 0x01) != 0x00);
	}

	public long getIdCausa()
	{
	    return idCausa;
	}

	public void setIdCausa(long _idCausa)
	{
	    idCausa = _idCausa;
	    __flagsMod |= 0x02;
		__flagsNul &= ~0x02;
	}

	public void setNullIdCausa()
	{
	    idCausa = 0L;
	    __flagsMod |= 0x02;
		__flagsNul |= 0x02;
	}

	public static double sumIdCausa(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CAUSA");
	}

	public boolean isNullIdCausa()
	{
    	return ((__flagsNul & 0x02) != 0x00);
	}

	public String getCodigo()
	{
	    // A missing value and the literal text "null" both come back as "", so only isNullCodigo
	    // tells a real SQL NULL apart from an empty string. The same rule applies to every String
	    // getter in this class.
	    if(codigo == null) return "";
	    if(codigo.equals("null")) return ""; else
	    return codigo;
	}

	public void setCodigo(String _codigo)
	{
	    codigo = _codigo;
	    __flagsMod |= 0x04;
		// Passing null has the same effect as setNullCodigo: the null bit is set and insert binds
		// NULL. Any other value, including "", clears the bit and is written as given.
		__flagsNul = (short)((codigo == null)? (__flagsNul | 0x04):(__flagsNul & ~0x04));
	}

	public void setNullCodigo()
	{
	    codigo = null;
	    __flagsMod |= 0x04;
		__flagsNul |= 0x04;
	}

	public boolean isNullCodigo()
	{
    	return ((__flagsNul & 0x04) != 0x00);
	}

	public String getDescripcion()
	{
	    if(descripcion == null) return "";
	    if(descripcion.equals("null")) return ""; else
	    return descripcion;
	}

	public void setDescripcion(String _descripcion)
	{
	    descripcion = _descripcion;
	    __flagsMod |= 0x08;
		__flagsNul = (short)((descripcion == null)? (__flagsNul | 0x08):(__flagsNul & ~0x08));
	}

	public void setNullDescripcion()
	{
	    descripcion = null;
	    __flagsMod |= 0x08;
		__flagsNul |= 0x08;
	}

	public boolean isNullDescripcion()
	{
    	return ((__flagsNul & 0x08) != 0x00);
	}

	public String getSignificado()
	{
	    if(significado == null) return "";
	    if(significado.equals("null")) return ""; else
	    return significado;
	}

	public void setSignificado(String _significado)
	{
	    significado = _significado;
	    __flagsMod |= 0x10;
		__flagsNul = (short)((significado == null)? (__flagsNul | 0x10):(__flagsNul & ~0x10));
	}

	public void setNullSignificado()
	{
	    significado = null;
	    __flagsMod |= 0x10;
		__flagsNul |= 0x10;
	}

	public boolean isNullSignificado()
	{
    	return ((__flagsNul & 0x10) != 0x00);
	}

	public Date getFechInicio()
	{
	    return fechInicio;
	}

	public void setFechInicio(Date _fechInicio)
	{
	    // The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored. The
	    // null bit is then decided from the stored result, not from the argument.
	    fechInicio = SQLLanguageHelper.simpleDateWithoutTime(_fechInicio);
	    __flagsMod |= 0x20;
		__flagsNul = (short)((fechInicio == null)? (__flagsNul | 0x20):(__flagsNul & ~0x20));
	}

	public void setFechInicioExtended(Date _fechInicio)
	{
	    // Stores the argument unchanged, with no call to the helper. copy uses this variant so the
	    // source's date is carried over as it stands.
	    fechInicio = _fechInicio;
	    __flagsMod |= 0x20;
		__flagsNul = (short)((fechInicio == null)? (__flagsNul | 0x20):(__flagsNul & ~0x20));
	}

	public void setNullFechInicio()
	{
	    fechInicio = null;
	    __flagsMod |= 0x20;
		__flagsNul |= 0x20;
	}

	public boolean isNullFechInicio()
	{
    	return ((__flagsNul & 0x20) != 0x00);
	}

	public Date getFechFin()
	{
	    return fechFin;
	}

	public void setFechFin(Date _fechFin)
	{
	    fechFin = SQLLanguageHelper.simpleDateWithoutTime(_fechFin);
	    __flagsMod |= 0x40;
		__flagsNul = (short)((fechFin == null)? (__flagsNul | 0x40):(__flagsNul & ~0x40));
	}

	public void setFechFinExtended(Date _fechFin)
	{
	    fechFin = _fechFin;
	    __flagsMod |= 0x40;
		__flagsNul = (short)((fechFin == null)? (__flagsNul | 0x40):(__flagsNul & ~0x40));
	}

	public void setNullFechFin()
	{
	    fechFin = null;
	    __flagsMod |= 0x40;
		__flagsNul |= 0x40;
	}

	public boolean isNullFechFin()
	{
    	return ((__flagsNul & 0x40) != 0x00);
	}

	public String getComentario()
	{
	    if(comentario == null) return "";
	    if(comentario.equals("null")) return ""; else
	    return comentario;
	}

	public void setComentario(String _comentario)
	{
	    comentario = _comentario;
	    __flagsMod |= 0x80;
		__flagsNul = (short)((comentario == null)? (__flagsNul | 0x80):(__flagsNul & ~0x80));
	}

	public void setNullComentario()
	{
	    comentario = null;
	    __flagsMod |= 0x80;
		__flagsNul |= 0x80;
	}

	public boolean isNullComentario()
	{
    	return ((__flagsNul & 0x80) != 0x00);
	}

	public Date getCreateDate()
	{
	    return createDate;
	}

	public void setCreateDate(Date _createDate)
	{
	    createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
	    __flagsMod |= 0x100;
		__flagsNul = (short)((createDate == null)? (__flagsNul | 0x100):(__flagsNul & ~0x100));
	}

	public void setCreateDateExtended(Date _createDate)
	{
	    createDate = _createDate;
	    __flagsMod |= 0x100;
		__flagsNul = (short)((createDate == null)? (__flagsNul | 0x100):(__flagsNul & ~0x100));
	}

	public void setNullCreateDate()
	{
	    createDate = null;
	    __flagsMod |= 0x100;
		__flagsNul |= 0x100;
	}

	public boolean isNullCreateDate()
	{
    	return ((__flagsNul & 0x100) != 0x00);
	}

	public Date getUpdateDate()
	{
	    return updateDate;
	}

	public void setUpdateDate(Date _updateDate)
	{
	    updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
	    __flagsMod |= 0x200;
		__flagsNul = (short)((updateDate == null)? (__flagsNul | 0x200):(__flagsNul & ~0x200));
	}

	public void setUpdateDateExtended(Date _updateDate)
	{
	    updateDate = _updateDate;
	    __flagsMod |= 0x200;
		__flagsNul = (short)((updateDate == null)? (__flagsNul | 0x200):(__flagsNul & ~0x200));
	}

	public void setNullUpdateDate()
	{
	    updateDate = null;
	    __flagsMod |= 0x200;
		__flagsNul |= 0x200;
	}

	public boolean isNullUpdateDate()
	{
    	return ((__flagsNul & 0x200) != 0x00);
	}

	public String getUpdateUser()
	{
	    if(updateUser == null) return "";
	    if(updateUser.equals("null")) return ""; else
	    return updateUser;
	}

	public void setUpdateUser(String _updateUser)
	{
	    updateUser = _updateUser;
	    __flagsMod |= 0x400;
		__flagsNul = (short)((updateUser == null)? (__flagsNul | 0x400):(__flagsNul & ~0x400));
	}

	public void setNullUpdateUser()
	{
	    updateUser = null;
	    __flagsMod |= 0x400;
		__flagsNul |= 0x400;
	}

	public boolean isNullUpdateUser()
	{
    	return ((__flagsNul & 0x400) != 0x00);
	}

	public String getUpdateProgram()
	{
	    if(updateProgram == null) return "";
	    if(updateProgram.equals("null")) return ""; else
	    return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram)
	{
	    updateProgram = _updateProgram;
	    __flagsMod |= 0x800;
		__flagsNul = (short)((updateProgram == null)? (__flagsNul | 0x800):(__flagsNul & ~0x800));
	}

	public void setNullUpdateProgram()
	{
	    updateProgram = null;
	    __flagsMod |= 0x800;
		__flagsNul |= 0x800;
	}

	public boolean isNullUpdateProgram()
	{
    	return ((__flagsNul & 0x800) != 0x00);
	}

	public long getOptimistLock()
	{
	    return optimistLock;
	}

	public void setOptimistLock(long _optimistLock)
	{
	    optimistLock = _optimistLock;
	    // Marks the lock as modified, but insert, insertAll and update never read this bit for
	    // OPTIMIST_LOCK. They always bind their own version value.
	    __flagsMod |= 0x1000;
		__flagsNul &= ~0x1000;
	}

	public void setNullOptimistLock()
	{
	    optimistLock = 0L;
	    __flagsMod |= 0x1000;
		__flagsNul |= 0x1000;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
    	return ((__flagsNul & 0x1000) != 0x00);
	}

	public CenopeComunCausaHist copy()
	{
	    // Every column goes through a setter, so the copy ends with all thirteen modified bits set
	    // whatever the source's bits were. Calling insert on it therefore writes every column.
	    // String columns come through the getters, so a stored "null" text becomes "" in the copy.
	    CenopeComunCausaHist newObj = new CenopeComunCausaHist();
	    if((__flagsNul & 0x01) != 0x00) newObj.setNullIdCausaHist(); else newObj.setIdCausaHist(getIdCausaHist());
	    if((__flagsNul & 0x02) != 0x00) newObj.setNullIdCausa(); else newObj.setIdCausa(getIdCausa());
	    if((__flagsNul & 0x04) != 0x00) newObj.setNullCodigo(); else newObj.setCodigo(getCodigo());
	    if((__flagsNul & 0x08) != 0x00) newObj.setNullDescripcion(); else newObj.setDescripcion(getDescripcion());
	    if((__flagsNul & 0x10) != 0x00) newObj.setNullSignificado(); else newObj.setSignificado(getSignificado());
	    // The Extended setters assign the reference directly, so the copy and the source share the
	    // same Date objects for all four date columns.
	    if((__flagsNul & 0x20) != 0x00) newObj.setNullFechInicio(); else newObj.setFechInicioExtended(getFechInicio());
	    if((__flagsNul & 0x40) != 0x00) newObj.setNullFechFin(); else newObj.setFechFinExtended(getFechFin());
	    if((__flagsNul & 0x80) != 0x00) newObj.setNullComentario(); else newObj.setComentario(getComentario());
	    if((__flagsNul & 0x100) != 0x00) newObj.setNullCreateDate(); else newObj.setCreateDateExtended(getCreateDate());
	    if((__flagsNul & 0x200) != 0x00) newObj.setNullUpdateDate(); else newObj.setUpdateDateExtended(getUpdateDate());
	    if((__flagsNul & 0x400) != 0x00) newObj.setNullUpdateUser(); else newObj.setUpdateUser(getUpdateUser());
	    if((__flagsNul & 0x800) != 0x00) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(getUpdateProgram());
	    if((__flagsNul & 0x1000) != 0x00) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
	    return newObj;
	}

	//================================================================================
	// Persistence methods
	//================================================================================

	/**
	 * Reset modified flags
	 */
	protected void resetModifiedFlags()
	{
		// Resets modified flags
		__flagsMod &= ~0x01;
		// Once these bits are cleared, update builds no SET list and runs no SQL until a setter is
		// called again. insert would then list only OPTIMIST_LOCK.
		__flagsMod &= ~0x02;
		__flagsMod &= ~0x04;
		__flagsMod &= ~0x08;
		__flagsMod &= ~0x10;
		__flagsMod &= ~0x20;
		__flagsMod &= ~0x40;
		__flagsMod &= ~0x80;
		__flagsMod &= ~0x100;
		__flagsMod &= ~0x200;
		__flagsMod &= ~0x400;
		__flagsMod &= ~0x800;
		__flagsMod &= ~0x1000;
	}

	/**
	 * Set Modified Flags
	 */
	protected void setModifiedFlags()
	{
		// Set modified flags
		__flagsMod |= 0x01;
		// Run after a successful delete, so inserting the same object again writes every column
		// instead of only those changed since the last load.
		__flagsMod |= 0x02;
		__flagsMod |= 0x04;
		__flagsMod |= 0x08;
		__flagsMod |= 0x10;
		__flagsMod |= 0x20;
		__flagsMod |= 0x40;
		__flagsMod |= 0x80;
		__flagsMod |= 0x100;
		__flagsMod |= 0x200;
		__flagsMod |= 0x400;
		__flagsMod |= 0x800;
		__flagsMod |= 0x1000;
	}

	/**
	 * Inserts a new row in the database
	 * @return true on success
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		// Build SQL statement
		StringBuffer strColumns = new StringBuffer(177);
		// cFirstTime starts as a space and becomes a comma after the first included column. This
		// way no list begins with a stray separator.
		StringBuffer strValues = new StringBuffer(39);
		char cFirstTime = ' ';

		if(((__flagsMod & 0x01) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("ID_CAUSA_HIST");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x02) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("ID_CAUSA");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x04) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("CODIGO");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x08) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("DESCRIPCION");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x10) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("SIGNIFICADO");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x20) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("FECH_INICIO");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x40) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("FECH_FIN");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x80) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("COMENTARIO");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x100) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("CREATE_DATE");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x200) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("UPDATE_DATE");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x400) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("UPDATE_USER");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}
		if(((__flagsMod & 0x800) != 0x00))
		{
			strColumns.append(cFirstTime);
			strColumns.append("\"");
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append("\"");
			strValues.append(cFirstTime);
			strValues.append("?");
			cFirstTime = ',';
		}

		// These are manage directly by persistence
		strColumns.append(cFirstTime);
		strColumns.append("\"");
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append("\"");
		strValues.append(cFirstTime);
		strValues.append("?");
		cFirstTime = ',';

		// Example: if only ID_CAUSA_HIST and CODIGO are modified, the sentence becomes INSERT INTO
		// CENOPE_COMUN_CAUSA_HIST( "ID_CAUSA_HIST","CODIGO","OPTIMIST_LOCK") VALUES ( ?,?,?), with
		// quoted column names.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_COMUN_CAUSA_HIST(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		// Makes the query
		PreparedStatement ps = null;
		// Parameter positions are counted here. The binding tests below must use the same flag
		// checks in the same order as the column list above, or values land under the wrong
		// columns.
		int iIndex = 1;

		try
		{
			// Prepare Statement
			ps = _connection.prepareStatement(strSentence.toString());

			// Load data on query
			if(((__flagsMod & 0x01) != 0x00))
			{
				// A modified column whose null bit is set is bound as typed SQL NULL: NUMERIC for
				// ids, VARCHAR for text, DATE for dates.
				if((__flagsNul & 0x01) != 0x00)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idCausaHist);
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x02) != 0x00))
			{
				if((__flagsNul & 0x02) != 0x00)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idCausa);
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x04) != 0x00))
			{
				if((__flagsNul & 0x04) != 0x00)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codigo);
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x08) != 0x00))
			{
				if((__flagsNul & 0x08) != 0x00)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, descripcion);
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x10) != 0x00))
			{
				if((__flagsNul & 0x10) != 0x00)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, significado);
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x20) != 0x00))
			{
				if((__flagsNul & 0x20) != 0x00)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					// Dates are bound as Timestamp built from the millisecond value, so any
					// time-of-day still held in the field reaches the database.
					ps.setTimestamp(iIndex, new Timestamp(fechInicio.getTime()));
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x40) != 0x00))
			{
				if((__flagsNul & 0x40) != 0x00)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(fechFin.getTime()));
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x80) != 0x00))
			{
				if((__flagsNul & 0x80) != 0x00)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, comentario);
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x100) != 0x00))
			{
				if((__flagsNul & 0x100) != 0x00)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x200) != 0x00))
			{
				if((__flagsNul & 0x200) != 0x00)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x400) != 0x00))
			{
				if((__flagsNul & 0x400) != 0x00)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, updateUser);
				}
				iIndex = iIndex + 1;
			}
			if(((__flagsMod & 0x800) != 0x00))
			{
				if((__flagsNul & 0x800) != 0x00)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, updateProgram);
				}
				iIndex = iIndex + 1;
			}

			// These are manage directly by persistence
			ps.setLong(iIndex, 1L);
			// The field becomes 1 before the statement runs. If executeUpdate throws, the object
			// keeps version 1 and its modified bits, because resetModifiedFlags is only reached on
			// success.
			setOptimistLock(1L);

			// Execute Statement
			ps.executeUpdate();
		}
		finally
		{
			// Closes the statement on both the success path and the exception path. Any
			// SQLException from executeUpdate still propagates to the caller.
			if(ps != null) ps.close();
		}

		// Reset Modified Flags
		resetModifiedFlags();

		// End
		return true;
	}

	/**
	 * Unlike insert, binds all thirteen columns whatever the modified bits say. A column never set
	 * on a fresh object still has its null bit from the initial -1, so it is written as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			// Prepare Statement
			ps = _connection.prepareStatement("INSERT INTO CENOPE_COMUN_CAUSA_HIST(ID_CAUSA_HIST,ID_CAUSA,CODIGO,DESCRIPCION,SIGNIFICADO,FECH_INICIO,FECH_FIN,COMENTARIO,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)");

			//Load data on query
			if((__flagsNul & 0x01) != 0x00)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idCausaHist);
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x02) != 0x00)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idCausa);
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x04) != 0x00)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codigo);
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x08) != 0x00)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, descripcion);
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x10) != 0x00)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, significado);
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x20) != 0x00)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fechInicio.getTime()));
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x40) != 0x00)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fechFin.getTime()));
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x80) != 0x00)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, comentario);
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x100) != 0x00)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x200) != 0x00)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x400) != 0x00)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateUser);
			}
			iIndex = iIndex + 1;
			if((__flagsNul & 0x800) != 0x00)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateProgram);
			}
			iIndex = iIndex + 1;
			// The thirteenth parameter is always version 1, the same starting value insert uses.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);

			// Execute Statement
			ps.executeUpdate();
		}
		finally
		{
			if(ps != null) ps.close();
		}

		// Reset Modified Flags
		resetModifiedFlags();

		// End
		return true;
	}
	/**
	 * Builds a SET list from the modified columns, always adds the next OPTIMIST_LOCK value, and
	 * matches the row on key plus the current version. On success it stores the new version and
	 * clears the modified bits.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Build string
		StringBuffer strSet = new StringBuffer(203);
		char cFirstTime = ' ';
		// Only the twelve non-lock columns can set this flag. A change to the version alone never
		// triggers a write.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if(((__flagsMod & 0x01) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA_HIST");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x02) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x04) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("CODIGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x08) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x10) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("SIGNIFICADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x20) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("FECH_INICIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x40) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("FECH_FIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x80) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x100) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x200) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x400) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(((__flagsMod & 0x800) != 0x00))
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// These are manage directly by persistence
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		// With nothing modified, no statement is prepared or run. The method still returns true
		// and optimistLock is left unchanged.
		if(hasColumnToUpdate)
		{
			// Build SQL statement
			StringBuffer strSentence = new StringBuffer(77 + strSet.length());
			strSentence.append("UPDATE CENOPE_COMUN_CAUSA_HIST SET ");
			strSentence.append(strSet);
			// Example: with only CODIGO modified, the SQL reads UPDATE CENOPE_COMUN_CAUSA_HIST SET
			// CODIGO=?,OPTIMIST_LOCK=? WHERE ID_CAUSA_HIST=? AND OPTIMIST_LOCK=?, so four
			// parameters are bound.
			strSentence.append(" WHERE ID_CAUSA_HIST=? AND OPTIMIST_LOCK=?");

			// Make the query
			PreparedStatement psUpdate = null;

			// performs de update
			int iIndex = 1;

			try
			{
				// Prepare statement
				psUpdate = _connection.prepareStatement(strSentence.toString());
	
				if(((__flagsMod & 0x01) != 0x00))
				{
					if((__flagsNul & 0x01) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idCausaHist);
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x02) != 0x00))
				{
					if((__flagsNul & 0x02) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idCausa);
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x04) != 0x00))
				{
					if((__flagsNul & 0x04) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codigo);
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x08) != 0x00))
				{
					if((__flagsNul & 0x08) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, descripcion);
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x10) != 0x00))
				{
					if((__flagsNul & 0x10) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, significado);
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x20) != 0x00))
				{
					if((__flagsNul & 0x20) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(fechInicio.getTime()));
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x40) != 0x00))
				{
					if((__flagsNul & 0x40) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(fechFin.getTime()));
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x80) != 0x00))
				{
					if((__flagsNul & 0x80) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, comentario);
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x100) != 0x00))
				{
					if((__flagsNul & 0x100) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x200) != 0x00))
				{
					if((__flagsNul & 0x200) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x400) != 0x00))
				{
					if((__flagsNul & 0x400) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex = iIndex + 1;
				}
				if(((__flagsMod & 0x800) != 0x00))
				{
					if((__flagsNul & 0x800) != 0x00)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex = iIndex + 1;
				}

				// These are manage directly by persistence
				if(optimistLock < 99) lNextOptimistLock = optimistLock + 1; else lNextOptimistLock = 1;
				// The version cycles through 1..99. For example, 5 becomes 6, and 99 wraps back to
				// 1.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex = iIndex + 1;

				// Where conditional
				psUpdate.setLong(iIndex, idCausaHist); iIndex = iIndex + 1;
				// The WHERE clause gets the version loaded or last written by this object. If
				// another writer has advanced the row's version, no row matches.
				psUpdate.setLong(iIndex, optimistLock);

				// Execute Statement
				int iRowsUpdated = psUpdate.executeUpdate();

				// if no rows affected mean that some other process overwrites data
				if(iRowsUpdated == 0)
				{
					// Thrown before setOptimistLock and resetModifiedFlags run, so the object
					// keeps its old version and its pending modified bits.
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_CAUSA_HIST");
				}
			}
			finally
			{
				if(psUpdate != null) psUpdate.close();
			}

			// Sets the optimist lock as changed
			setOptimistLock(lNextOptimistLock);

			// Reset Modified Flags
			resetModifiedFlags();
		}

		// Returns true both when a row was updated and when there was nothing to write. Failures
		// surface only as exceptions.
		return true;
	}

	/**
	 * Removes the row only if ID_CAUSA_HIST and OPTIMIST_LOCK both match the values held by this
	 * object. A zero row count raises GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Build delete SQL statement using primary keys
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement("DELETE FROM CENOPE_COMUN_CAUSA_HIST WHERE ID_CAUSA_HIST=? AND OPTIMIST_LOCK=?");

			// Where conditional
			ps.setLong(iIndex, idCausaHist);iIndex = iIndex + 1;
			// The version used here must match the database. An object whose update changed the
			// stored version is still deletable, because update writes the new value into
			// optimistLock.
			ps.setLong(iIndex, optimistLock);

			int iRowsUpdated = ps.executeUpdate();

			if(iRowsUpdated == 0)
			{
				// If no rows deleted mean that someone other has updated row
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_CAUSA_HIST");
			}
		}
		finally
		{
			if(ps != null) ps.close();
		}

		// Set Modified Flags
		setModifiedFlags();

		// End
		return true;
	}

	//================================================================================
	// Public Static Finder methods 
	//================================================================================

	public static CenopeComunCausaHist read(Connection _connection, long _idCausaHist) throws SQLException
	{
		// Looks the row up by primary key and returns a populated object, or null when no row has
		// that ID_CAUSA_HIST.
		CenopeComunCausaHist refCenopeComunCausaHist = new CenopeComunCausaHist();

		// Prepare Statement
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement("SELECT * FROM CENOPE_COMUN_CAUSA_HIST WHERE ID_CAUSA_HIST=?");

		ps.setLong(iIndex, _idCausaHist);
		iIndex = iIndex + 1;

		ResultSet rs = ps.executeQuery();

		// Only the first matching row is read. The object's modified bits are cleared by
		// loadResultSet.
		if(rs.next()) refCenopeComunCausaHist.loadResultSet(rs);
		else refCenopeComunCausaHist = null;

		ps.close();

		return refCenopeComunCausaHist;
	}

	/**
	 * Load columns from resultset
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Columns are read by name, so the column order produced by SELECT * does not matter.
		// After loading, the object writes nothing on update until a setter marks a column.
		idCausaHist = _rs.getLong("ID_CAUSA_HIST");
		// Each null-bit assignment tests wasNull for the getter just before it, which is why every
		// statement pairs the previous column's check with the next column's read. Reordering
		// these reads would attach null bits to the wrong columns.
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x01):(__flagsNul & ~0x01));idCausa = _rs.getLong("ID_CAUSA");
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x02):(__flagsNul & ~0x02));codigo = _rs.getString("CODIGO");
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x04):(__flagsNul & ~0x04));descripcion = _rs.getString("DESCRIPCION");
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x08):(__flagsNul & ~0x08));significado = _rs.getString("SIGNIFICADO");
		// getDate is called twice per date column. The non-null value is copied into a new
		// java.sql.Date from its milliseconds, and wasNull on the next line reflects the second
		// call.
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x10):(__flagsNul & ~0x10));if(_rs.getDate("FECH_INICIO") != null)fechInicio = new Date( _rs.getDate("FECH_INICIO").getTime());else fechInicio = null;
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x20):(__flagsNul & ~0x20));if(_rs.getDate("FECH_FIN") != null)fechFin = new Date( _rs.getDate("FECH_FIN").getTime());else fechFin = null;
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x40):(__flagsNul & ~0x40));comentario = _rs.getString("COMENTARIO");
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x80):(__flagsNul & ~0x80));if(_rs.getDate("CREATE_DATE") != null)createDate = new Date( _rs.getDate("CREATE_DATE").getTime());else createDate = null;
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x100):(__flagsNul & ~0x100));if(_rs.getDate("UPDATE_DATE") != null)updateDate = new Date( _rs.getDate("UPDATE_DATE").getTime());else updateDate = null;
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x200):(__flagsNul & ~0x200));updateUser = _rs.getString("UPDATE_USER");
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x400):(__flagsNul & ~0x400));updateProgram = _rs.getString("UPDATE_PROGRAM");
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x800):(__flagsNul & ~0x800));optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (short)((_rs.wasNull())? (__flagsNul | 0x1000):(__flagsNul & ~0x1000));

		// Reset Modified Flags
		resetModifiedFlags();
	}

	/**
	 * _where follows WHERE and _sort follows ORDER BY, both verbatim. A null or blank value leaves
	 * its clause out. Example: ("ID_CAUSA=3", "CODIGO") gives SELECT * FROM
	 * CENOPE_COMUN_CAUSA_HIST WHERE ID_CAUSA=3  ORDER BY CODIGO .
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_COMUN_CAUSA_HIST ";

		// Where Loading
		if(_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";			
					
		// Sort Loading
		if(_sort != null && _sort.trim().length() > 0) query = query + " ORDER BY " + _sort + " ";
					
		// Exec Query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeComunCausaHistes = new Vector();

		// Every row becomes its own object, filled by loadResultSet, in the order the database
		// returns the rows. With no matches, the Vector returned is empty.
		while(ls_rs.next())
		{
			CenopeComunCausaHist myCenopeComunCausaHist = new CenopeComunCausaHist();	
			myCenopeComunCausaHist.loadResultSet(ls_rs); 	
			myCenopeComunCausaHistes.addElement(myCenopeComunCausaHist);
		}
				
		// Close the ResultSet and Statement objects
		ls_rs.close();
		myStatement.close();

		return myCenopeComunCausaHistes;
	}

	/**
	 * Builds the same query text as search, but returns an iterator instead of reading every row
	 * up front.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_COMUN_CAUSA_HIST ";

		// Where Loading
		if(_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";			
					
		// Sort Loading
		if(_sort != null && _sort.trim().length() > 0) query = query + " ORDER BY " + _sort + " ";
					
		// Exec Query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The statement and result set stay open inside the iterator. The caller must call close
		// on it, which closes both.
		ISQLIterator itCenopeComunCausaHistes = new CenopeComunCausaHist.SQLIterator(ls_rs);

		return itCenopeComunCausaHistes;
	}

	/**
	 * Cursor wrapper: ne records whether the result set is positioned on an unread row.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			// Advances to the first row at construction, so hasNext is correct before any call to
			// next.
			rs = _rs; ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row into a fresh object, then advances the cursor and records whether
		 * another row exists. Calling it past the end throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if(hasNext())
			{
				CenopeComunCausaHist myCenopeComunCausaHist = new CenopeComunCausaHist();
				myCenopeComunCausaHist.loadResultSet(rs); 	
				ne = rs.next();
				return myCenopeComunCausaHist;
			} 
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException
		{
			// The statement is taken from the result set before it is closed, so both are released
			// even though the iterator only kept the result set.
			Statement st = rs.getStatement();
			rs.close(); st.close();
		}
	}

	/**
	 * Counts the rows matching _where, appended verbatim after WHERE. A null or blank value counts
	 * the whole table.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_CAUSA_HIST ";

		// Where Loading
		if(_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";			
					
		// Exec Query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		// COUNT(*) always yields exactly one row, so the single next call positions on it.
		ls_rs.next();

		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
							  ls_rs.close();
		myStatement.close(); 

		return ll_recordCount;
	}

	/**
	 * _columnName is placed inside SUM() as given. The public sum methods pass fixed column names.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_COMUN_CAUSA_HIST ";

		// Where Loading
		if(_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";			
					
		// Exec Query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();

		// When no row matches, SUM is SQL NULL and getDouble returns 0.0, so an empty match and a
		// true zero total look alike.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
							 ls_rs.close();
		myStatement.close(); 

		return ld_sumatory;
	}

	/**
	 * Runs _function(_columnName) over the rows matching _where. Example: "MAX" with "FECH_FIN"
	 * yields SELECT MAX(FECH_FIN) AS CALCULATION FROM CENOPE_COMUN_CAUSA_HIST .
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COMUN_CAUSA_HIST ";

		// Where Loading
		if(_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";			
					
		// Exec Query
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");

			// BigDecimal results become Double and Timestamp results become java.sql.Date. Other
			// types pass through as the driver returns them, and a NULL aggregate returns null.
			if(obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
		}

		ls_rs.close();
		myStatement.close(); 

		return obj_result;
	}

	/**
	 * Returns the largest value of the named column among matching rows, typed as described in
	 * functionByCriteria.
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
	 * Takes the next value of sequence CENOPE_SEQ_COMUN_CAUSA_HIST from the default generator and
	 * passes this class's name along. Setting the id marks ID_CAUSA_HIST as modified, so the next
	 * insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdCausaHist(
		        SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_CAUSA_HIST", getClass().getName(), _connection));
	}

	public void newId() throws SQLException
	{
		// Borrows a pooled connection only for fetching the sequence value and returns it in the
		// finally block, even if getSequence throws.
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if(conn != null)
			{
				// The null check covers the case where getConnection itself throws before a
				// connection is assigned.
				refPool.freeConnection(conn);
			}
		}
	}
}
