/*
 * Maps one row of table CENSHP_DATOS_PI to an object and runs its SQL: insert, update and delete
 * of one row, read by ID_PI, and search, count, sum, max and min over a WHERE fragment the caller
 * supplies. Each column has a value field, a null flag and a modified flag. Setters raise these
 * flags, loadResultSet fills the values and null flags from a row, and insert and update read the
 * modified flags to choose which columns go into the statement. OPTIMIST_LOCK works as a row
 * version: inserts write 1, while update and delete match the current value and throw
 * GcgcCorruptedRegisterException when no row matches. Callers own the Connection they pass in;
 * only the no-argument newId takes one from Pool itself.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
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
import java.util.Vector;

public class CenshpDatosPi 
{
	/**
	 * Fixed 13-placeholder insert used by insertAll. insertAll binds its parameters in exactly
	 * this column order, so a column added here needs its binding at the same position.
	 */
	private final static String SQL_INSERT_ALL="INSERT INTO CENSHP_DATOS_PI(ID_PI,COD_CARGA,F_LNG_BOIL,COD_COMP,DES_COMP,VALOR,FECHA_LECTURA,F_MEDIA,FEC_HOR_ACT,COD_USUARIO_ACT,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Removes the row only when both the key and the version this object last saw still match;
	 * delete binds idPi and optimistLock from the fields.
	 */
	private final static String SQL_DELETE="DELETE FROM CENSHP_DATOS_PI WHERE ID_PI=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read, which binds the single key parameter and maps at most the first row returned.
	 */
	private final static String SQL_READ="SELECT * FROM CENSHP_DATOS_PI WHERE ID_PI=?";
	/**
	 * Each column is held in three fields: the value, a null flag that starts true and a modified
	 * flag that starts false. A new object therefore reports every column as null and has nothing
	 * to write until a setter runs. Numeric values stay at 0 while null.
	 */
	private long idPi;
	private boolean idPiNull=true;
	private boolean idPiModified=false;
	private String codCarga;
	private boolean codCargaNull=true;
	private boolean codCargaModified=false;
	private String fLngBoil;
	private boolean fLngBoilNull=true;
	private boolean fLngBoilModified=false;
	private String codComp;
	private boolean codCompNull=true;
	private boolean codCompModified=false;
	private String desComp;
	private boolean desCompNull=true;
	private boolean desCompModified=false;
	private double valor;
	private boolean valorNull=true;
	private boolean valorModified=false;
	private Date fechaLectura;
	private boolean fechaLecturaNull=true;
	private boolean fechaLecturaModified=false;
	private String fMedia;
	private boolean fMediaNull=true;
	private boolean fMediaModified=false;
	private Date fecHorAct;
	private boolean fecHorActNull=true;
	private boolean fecHorActModified=false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull=true;
	private boolean codUsuarioActModified=false;
	private long optimistLock;
	private boolean optimistLockNull=true;
	private boolean optimistLockModified=false;
	private Date fecHorCreacion;
	private boolean fecHorCreacionNull=true;
	private boolean fecHorCreacionModified=false;
	private String programaAct;
	private boolean programaActNull=true;
	private boolean programaActModified=false;

	public long getIdPi()
	{
		return idPi;
	}

	/**
	 * Marks the key as set and modified. update binds idPi in its SET list and again in its WHERE
	 * clause, so after changing it the statement only matches a row that already holds the new
	 * key.
	 */
	public void setIdPi(long _idPi)
	{
		idPi=_idPi;
		idPiModified=true;
		idPiNull=false;
	}

	/**
	 * Clearing a numeric column stores 0 only as a placeholder; insert and update look at the null
	 * flag, not at the 0, to decide whether to bind SQL NULL.
	 */
	public void setNullIdPi()
	{
		idPi=0;
		idPiModified=true;
		idPiNull=true;
	}

	/**
	 * Sums ID_PI over the rows matching _where through sumByCriteria; a match with no rows gives
	 * 0.
	 */
	public static double sumIdPi(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where, "ID_PI");
	}

	public boolean isNullIdPi()
	{
		return idPiNull;
	}

	/**
	 * Returns an empty string for a Java null and also for the literal text "null", so these look
	 * the same as an empty value; isNullCodCarga is the test for SQL NULL. The other String
	 * getters follow the same pattern.
	 */
	public String getCodCarga()
	{
		if(codCarga==null)
		{
			return "";
		}

		if(codCarga.equals("null"))
		{
			return "";
		}
		else
		{
			return codCarga;
		}

	}

	/**
	 * A null argument is stored as is and sets the null flag, so setCodCarga(null) ends in the
	 * same state as setNullCodCarga.
	 */
	public void setCodCarga(String _codCarga)
	{
		codCarga=_codCarga;
		codCargaModified=true;
		codCargaNull=(codCarga==null);
	}

	public void setNullCodCarga()
	{
		codCarga=null;
		codCargaModified=true;
		codCargaNull=true;
	}

	public boolean isNullCodCarga()
	{
		return codCargaNull;
	}

	/**
	 * Same rule as getCodCarga: null or the text "null" comes back as "".
	 */
	public String getFLngBoil()
	{
		if(fLngBoil==null)
		{
			return "";
		}

		if(fLngBoil.equals("null"))
		{
			return "";
		}
		else
		{
			return fLngBoil;
		}

	}

	/**
	 * Null input raises the null flag; any other string, including "", is kept as a value.
	 */
	public void setFLngBoil(String _fLngBoil)
	{
		fLngBoil=_fLngBoil;
		fLngBoilModified=true;
		fLngBoilNull=(fLngBoil==null);
	}

	public void setNullFLngBoil()
	{
		fLngBoil=null;
		fLngBoilModified=true;
		fLngBoilNull=true;
	}

	public boolean isNullFLngBoil()
	{
		return fLngBoilNull;
	}

	/**
	 * Same rule as getCodCarga: null or the text "null" comes back as "".
	 */
	public String getCodComp()
	{
		if(codComp==null)
		{
			return "";
		}

		if(codComp.equals("null"))
		{
			return "";
		}
		else
		{
			return codComp;
		}

	}

	public void setCodComp(String _codComp)
	{
		codComp=_codComp;
		codCompModified=true;
		codCompNull=(codComp==null);
	}

	public void setNullCodComp()
	{
		codComp=null;
		codCompModified=true;
		codCompNull=true;
	}

	public boolean isNullCodComp()
	{
		return codCompNull;
	}

	/**
	 * Same rule as getCodCarga: null or the text "null" comes back as "".
	 */
	public String getDesComp()
	{
		if(desComp==null)
		{
			return "";
		}

		if(desComp.equals("null"))
		{
			return "";
		}
		else
		{
			return desComp;
		}

	}

	public void setDesComp(String _desComp)
	{
		desComp=_desComp;
		desCompModified=true;
		desCompNull=(desComp==null);
	}

	public void setNullDesComp()
	{
		desComp=null;
		desCompModified=true;
		desCompNull=true;
	}

	public boolean isNullDesComp()
	{
		return desCompNull;
	}

	/**
	 * Returns 0 when the column is null; isNullValor tells that apart from a stored 0.
	 */
	public double getValor()
	{
		return valor;
	}

	public void setValor(double _valor)
	{
		valor=_valor;
		valorModified=true;
		valorNull=false;
	}

	public void setNullValor()
	{
		valor=0;
		valorModified=true;
		valorNull=true;
	}

	/**
	 * Sums VALOR over the rows matching _where; with no matching rows the result is 0.
	 */
	public static double sumValor(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where, "VALOR");
	}

	public boolean isNullValor()
	{
		return valorNull;
	}

	public Date getFechaLectura()
	{
		return fechaLectura;
	}

	/**
	 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime, not the argument itself, and
	 * sets the null flag from that stored result.
	 */
	public void setFechaLectura(Date _fechaLectura)
	{
		fechaLectura=SQLLanguageHelper.simpleDateWithoutTime(_fechaLectura);
		fechaLecturaModified=true;
		fechaLecturaNull=(fechaLectura==null);
	}

	/**
	 * Stores the argument unchanged. copy uses this form so the copied date does not pass through
	 * the helper a second time.
	 */
	public void setFechaLecturaExtended(Date _fechaLectura)
	{
		fechaLectura=_fechaLectura;
		fechaLecturaModified=true;
		fechaLecturaNull=(fechaLectura==null);
	}

	public void setNullFechaLectura()
	{
		fechaLectura=null;
		fechaLecturaModified=true;
		fechaLecturaNull=true;
	}

	public boolean isNullFechaLectura()
	{
		return fechaLecturaNull;
	}

	/**
	 * Same rule as getCodCarga: null or the text "null" comes back as "".
	 */
	public String getFMedia()
	{
		if(fMedia==null)
		{
			return "";
		}

		if(fMedia.equals("null"))
		{
			return "";
		}
		else
		{
			return fMedia;
		}

	}

	public void setFMedia(String _fMedia)
	{
		fMedia=_fMedia;
		fMediaModified=true;
		fMediaNull=(fMedia==null);
	}

	public void setNullFMedia()
	{
		fMedia=null;
		fMediaModified=true;
		fMediaNull=true;
	}

	public boolean isNullFMedia()
	{
		return fMediaNull;
	}

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Like setFechaLectura, the value goes through SQLLanguageHelper.simpleDateWithoutTime before
	 * it is stored.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified=true;
		fecHorActNull=(fecHorAct==null);
	}

	/**
	 * Stores the argument unchanged; copy relies on this form.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct=_fecHorAct;
		fecHorActModified=true;
		fecHorActNull=(fecHorAct==null);
	}

	public void setNullFecHorAct()
	{
		fecHorAct=null;
		fecHorActModified=true;
		fecHorActNull=true;
	}

	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	/**
	 * Same rule as getCodCarga: null or the text "null" comes back as "".
	 */
	public String getCodUsuarioAct()
	{
		if(codUsuarioAct==null)
		{
			return "";
		}

		if(codUsuarioAct.equals("null"))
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
		codUsuarioAct=_codUsuarioAct;
		codUsuarioActModified=true;
		codUsuarioActNull=(codUsuarioAct==null);
	}

	public void setNullCodUsuarioAct()
	{
		codUsuarioAct=null;
		codUsuarioActModified=true;
		codUsuarioActNull=true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	/**
	 * Holds the version last written or read. update and delete compare this value in their WHERE
	 * clause, so changing it by hand makes them match a different version.
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * insert, insertAll and a successful update call this to record the version now stored in the
	 * row.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock=_optimistLock;
		optimistLockModified=true;
		optimistLockNull=false;
	}

	public void setNullOptimistLock()
	{
		optimistLock=0;
		optimistLockModified=true;
		optimistLockNull=true;
	}

	/**
	 * Sums OPTIMIST_LOCK over the rows matching _where; with no matching rows the result is 0.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	public Date getFecHorCreacion()
	{
		return fecHorCreacion;
	}

	/**
	 * Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, as the
	 * other plain date setters do.
	 */
	public void setFecHorCreacion(Date _fecHorCreacion)
	{
		fecHorCreacion=SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
		fecHorCreacionModified=true;
		fecHorCreacionNull=(fecHorCreacion==null);
	}

	/**
	 * Stores the argument unchanged; copy relies on this form.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion)
	{
		fecHorCreacion=_fecHorCreacion;
		fecHorCreacionModified=true;
		fecHorCreacionNull=(fecHorCreacion==null);
	}

	public void setNullFecHorCreacion()
	{
		fecHorCreacion=null;
		fecHorCreacionModified=true;
		fecHorCreacionNull=true;
	}

	public boolean isNullFecHorCreacion()
	{
		return fecHorCreacionNull;
	}

	/**
	 * Same rule as getProgramaAct's siblings: null or the text "null" comes back as "".
	 */
	public String getProgramaAct()
	{
		if(programaAct==null)
		{
			return "";
		}

		if(programaAct.equals("null"))
		{
			return "";
		}
		else
		{
			return programaAct;
		}

	}

	public void setProgramaAct(String _programaAct)
	{
		programaAct=_programaAct;
		programaActModified=true;
		programaActNull=(programaAct==null);
	}

	public void setNullProgramaAct()
	{
		programaAct=null;
		programaActModified=true;
		programaActNull=true;
	}

	public boolean isNullProgramaAct()
	{
		return programaActNull;
	}

	/**
	 * Builds a new object by replaying each column through its setters, so every column of the
	 * copy is marked modified, nulls included; inserting or updating the copy therefore writes
	 * every column. Strings go through their getters, so a non-null value holding the text "null"
	 * becomes "" in the copy. Dates go through the Extended setters so they keep the stored value.
	 */
	public CenshpDatosPi copy()
	{
		CenshpDatosPi newObj=new CenshpDatosPi();

		if(idPiNull)
		{
			newObj.setNullIdPi();
		}
		else
		{
			newObj.setIdPi(getIdPi());
		}

		if(codCargaNull)
		{
			newObj.setNullCodCarga();
		}
		else
		{
			newObj.setCodCarga(getCodCarga());
		}

		if(fLngBoilNull)
		{
			newObj.setNullFLngBoil();
		}
		else
		{
			newObj.setFLngBoil(getFLngBoil());
		}

		if(codCompNull)
		{
			newObj.setNullCodComp();
		}
		else
		{
			newObj.setCodComp(getCodComp());
		}

		if(desCompNull)
		{
			newObj.setNullDesComp();
		}
		else
		{
			newObj.setDesComp(getDesComp());
		}

		if(valorNull)
		{
			newObj.setNullValor();
		}
		else
		{
			newObj.setValor(getValor());
		}

		if(fechaLecturaNull)
		{
			newObj.setNullFechaLectura();
		}
		else
		{
			newObj.setFechaLecturaExtended(getFechaLectura());
		}

		if(fMediaNull)
		{
			newObj.setNullFMedia();
		}
		else
		{
			newObj.setFMedia(getFMedia());
		}

		if(fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(getFecHorAct());
		}

		if(codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

		if(optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}

		if(fecHorCreacionNull)
		{
			newObj.setNullFecHorCreacion();
		}
		else
		{
			newObj.setFecHorCreacionExtended(getFecHorCreacion());
		}

		if(programaActNull)
		{
			newObj.setNullProgramaAct();
		}
		else
		{
			newObj.setProgramaAct(getProgramaAct());
		}

		return newObj;
	}

	/**
	 * Writes only the columns whose modified flag is set, plus OPTIMIST_LOCK, which is always
	 * added last with value 1 whatever optimistLockModified holds. A first pass builds the column
	 * and placeholder lists and a second pass binds values in the same order, so iIndex lines up
	 * only while the two passes stay in step. Example: with only codCarga and valor set, the SQL
	 * is INSERT INTO CENSHP_DATOS_PI( "COD_CARGA","VALOR","OPTIMIST_LOCK") VALUES ( ?,?,?) and 1
	 * is bound third.
	 */
	public boolean insert(Connection _connection)throws SQLException
	{
		StringBuffer strColumns=new StringBuffer(171);
		StringBuffer strValues=new StringBuffer(39);
		// A space goes before the first entry and a comma before each later one, so neither list
		// needs trimming.
		char cFirstTime=' ';
		String strSentence;
		PreparedStatement ps=null;
		int iIndex=1;

		// If idPi was never set, ID_PI is left out of the column list entirely instead of being
		// sent as NULL.
		if(idPiModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("ID_PI");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(codCargaModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("COD_CARGA");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(fLngBoilModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("F_LNG_BOIL");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(codCompModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("COD_COMP");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(desCompModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("DES_COMP");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(valorModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("VALOR");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(fechaLecturaModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("FECHA_LECTURA");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(fMediaModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("F_MEDIA");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(fecHorActModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("FEC_HOR_ACT");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("COD_USUARIO_ACT");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(fecHorCreacionModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("FEC_HOR_CREACION");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}
		if(programaActModified)
		{
			strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("PROGRAMA_ACT");
strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append( '?');
			cFirstTime=',';
		}

		// Added unconditionally, so even an object with no modified column produces a valid
		// one-column insert.
		strColumns.append(cFirstTime);
strColumns.append('"');
strColumns.append("OPTIMIST_LOCK");
strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append( '?');
		cFirstTime=',';

		StringBuffer strSentence2=new StringBuffer(39+strColumns.length()+strValues.length());

strSentence2.append("INSERT INTO CENSHP_DATOS_PI(");
strSentence2.append(strColumns);
strSentence2.append(") VALUES (");
strSentence2.append(strValues);
strSentence2.append(")");

strSentence=strSentence2.toString();

		try{
			// Binding follows the same flag checks and the same order as the column list above.
			ps=_connection.prepareStatement(strSentence);
			
			if(idPiModified)
			{
				if(idPiNull)
				{
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idPi);
				}
				iIndex++;
			}
			if(codCargaModified)
			{
				if(codCargaNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,codCarga);
				}
				iIndex++;
			}
			if(fLngBoilModified)
			{
				if(fLngBoilNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,fLngBoil);
				}
				iIndex++;
			}
			if(codCompModified)
			{
				if(codCompNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,codComp);
				}
				iIndex++;
			}
			if(desCompModified)
			{
				if(desCompNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,desComp);
				}
				iIndex++;
			}
			if(valorModified)
			{
				if(valorNull)
				{
					ps.setNull(iIndex,Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex,valor);
				}
				iIndex++;
			}
			if(fechaLecturaModified)
			{
				if(fechaLecturaNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
				else
				{
					// The date is bound as a Timestamp built from getTime, so any time of day held
					// in the field reaches the column.
					ps.setTimestamp(iIndex,new Timestamp( fechaLectura.getTime()) );
				}
				iIndex++;
			}
			if(fMediaModified)
			{
				if(fMediaNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,fMedia);
				}
				iIndex++;
			}
			if(fecHorActModified)
			{
				if(fecHorActNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex,new Timestamp( fecHorAct.getTime()) );
				}
				iIndex++;
			}
			if(codUsuarioActModified)
			{
				if(codUsuarioActNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}
			if(fecHorCreacionModified)
			{
				if(fecHorCreacionNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex,new Timestamp( fecHorCreacion.getTime()) );
				}
				iIndex++;
			}
			if(programaActModified)
			{
				if(programaActNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,programaAct);
				}
				iIndex++;
			}

			// The lock takes the slot after the last modified column. The field is set to 1 before
			// executeUpdate runs, so it already reads 1 if the statement then throws.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();

		}
		finally
		{
			// The statement is closed on success and on exception; the Connection stays open for
			// the caller.
			if(ps!=null)
				ps.close();
		}
		return true;
	}

	/**
	 * Binds all twelve data columns from the fields, ignoring the modified flags and sending SQL
	 * NULL wherever a null flag is set, and always writes OPTIMIST_LOCK as 1.
	 */
	public boolean insertAll(Connection _connection)throws SQLException
	{
		PreparedStatement ps=null;
		int iIndex=1;

		try{
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if(idPiNull)
			{
				ps.setNull(iIndex,Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex,idPi);
			}
			iIndex++;
			if(codCargaNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codCarga);
			}
			iIndex++;
			if(fLngBoilNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,fLngBoil);
			}
			iIndex++;
			if(codCompNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codComp);
			}
			iIndex++;
			if(desCompNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,desComp);
			}
			iIndex++;
			if(valorNull)
			{
				ps.setNull(iIndex,Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex,valor);
			}
			iIndex++;
			if(fechaLecturaNull)
			{
				ps.setNull(iIndex,Types.DATE);
			}
			else
			{
				// Dates are bound as Timestamps from getTime, keeping any time of day held in the
				// field.
				ps.setTimestamp(iIndex,new Timestamp( fechaLectura.getTime()) );
			}
			iIndex++;
			if(fMediaNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,fMedia);
			}
			iIndex++;
			if(fecHorActNull)
			{
				ps.setNull(iIndex,Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp( fecHorAct.getTime()) );
			}
			iIndex++;
			if(codUsuarioActNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,codUsuarioAct);
			}
			iIndex++;
			if(fecHorCreacionNull)
			{
				ps.setNull(iIndex,Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex,new Timestamp( fecHorCreacion.getTime()) );
			}
			iIndex++;
			if(programaActNull)
			{
				ps.setNull(iIndex,Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex,programaAct);
			}
			iIndex++;
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			ps.executeUpdate();

		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		return true;
	}

	/**
	 * Builds the SET list from the modified columns only, adds OPTIMIST_LOCK and filters on ID_PI
	 * and the old lock value. If no data column is modified, no statement runs and true is
	 * returned. When zero rows are affected, GcgcCorruptedRegisterException is thrown and the
	 * field keeps the old lock. The modified flags are not cleared afterwards, so a second update
	 * on the same object sends the same columns again.
	 */
	public boolean update(Connection _connection)throws SQLException,GcgcCorruptedRegisterException
	{
		StringBuffer strSet=new StringBuffer(197);
		PreparedStatement ps=null;
		int iIndex=1;
		// A space goes before the first assignment and a comma before each later one.
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		if(idPiModified)
		{
			strSet.append(cFirstTime);
strSet.append("ID_PI");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(codCargaModified)
		{
			strSet.append(cFirstTime);
strSet.append("COD_CARGA");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(fLngBoilModified)
		{
			strSet.append(cFirstTime);
strSet.append("F_LNG_BOIL");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(codCompModified)
		{
			strSet.append(cFirstTime);
strSet.append("COD_COMP");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(desCompModified)
		{
			strSet.append(cFirstTime);
strSet.append("DES_COMP");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(valorModified)
		{
			strSet.append(cFirstTime);
strSet.append("VALOR");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(fechaLecturaModified)
		{
			strSet.append(cFirstTime);
strSet.append("FECHA_LECTURA");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(fMediaModified)
		{
			strSet.append(cFirstTime);
strSet.append("F_MEDIA");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(fecHorActModified)
		{
			strSet.append(cFirstTime);
strSet.append("FEC_HOR_ACT");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(codUsuarioActModified)
		{
			strSet.append(cFirstTime);
strSet.append("COD_USUARIO_ACT");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(fecHorCreacionModified)
		{
			strSet.append(cFirstTime);
strSet.append("FEC_HOR_CREACION");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		if(programaActModified)
		{
			strSet.append(cFirstTime);
strSet.append("PROGRAMA_ACT");
strSet.append("=").append("?");
			cFirstTime=',';
hasColumnToUpdate=true;
		}
		// OPTIMIST_LOCK is appended whatever came before, but hasColumnToUpdate controls whether
		// anything runs, so a change made only through setOptimistLock is never sent.
		strSet.append(cFirstTime);
strSet.append("OPTIMIST_LOCK");
strSet.append("=").append("?");
		if(hasColumnToUpdate)
		{
			StringBuffer strSentence=new StringBuffer(61+strSet.length());
// Column names here are not quoted, unlike in insert.
strSentence.append("UPDATE CENSHP_DATOS_PI SET ").append(strSet).append(" WHERE ").append("ID_PI").append("=?").append(" AND ").append("OPTIMIST_LOCK").append("=?");
	
			try {
				ps=_connection.prepareStatement(strSentence.toString());
			if(idPiModified)
			{
				if(idPiNull)
				{
					ps.setNull(iIndex,Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex,idPi);
				}
				iIndex++;
			}
			if(codCargaModified)
			{
				if(codCargaNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,codCarga);
				}
				iIndex++;
			}
			if(fLngBoilModified)
			{
				if(fLngBoilNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,fLngBoil);
				}
				iIndex++;
			}
			if(codCompModified)
			{
				if(codCompNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,codComp);
				}
				iIndex++;
			}
			if(desCompModified)
			{
				if(desCompNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,desComp);
				}
				iIndex++;
			}
			if(valorModified)
			{
				if(valorNull)
				{
					ps.setNull(iIndex,Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex,valor);
				}
				iIndex++;
			}
			if(fechaLecturaModified)
			{
				if(fechaLecturaNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex,new Timestamp( fechaLectura.getTime()) );
				}
				iIndex++;
			}
			if(fMediaModified)
			{
				if(fMediaNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,fMedia);
				}
				iIndex++;
			}
			if(fecHorActModified)
			{
				if(fecHorActNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex,new Timestamp( fecHorAct.getTime()) );
				}
				iIndex++;
			}
			if(codUsuarioActModified)
			{
				if(codUsuarioActNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}
			if(fecHorCreacionModified)
			{
				if(fecHorCreacionNull)
				{
					ps.setNull(iIndex,Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex,new Timestamp( fecHorCreacion.getTime()) );
				}
				iIndex++;
			}
			if(programaActModified)
			{
				if(programaActNull)
				{
					ps.setNull(iIndex,Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex,programaAct);
				}
				iIndex++;
			}
			// Values below 99 step up by one and anything else goes back to 1. Example: 5 becomes
			// 6, 98 becomes 99, 99 becomes 1.
			if(optimistLock<99)
			{
				lNextOptimistLock=optimistLock+1;
			}
			else
			{//Lock counter wraps back to 1
				lNextOptimistLock=1;
			}
			// The last three parameters are the new lock for SET, then the key and the old lock
			// for WHERE, matching the order of the SQL text.
			ps.setLong(iIndex,lNextOptimistLock);
			iIndex++;
			ps.setLong(iIndex,idPi);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate()==0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_DATOS_PI");
			}
			}
			finally
			{
				if(ps!=null)
					ps.close();
			}
			// Only reached when a row matched, so the field follows the stored version only after
			// a successful write.
			setOptimistLock(lNextOptimistLock);
		}
		return true;
	}

	/**
	 * Deletes by key and current lock. A missing row or a different lock value throws
	 * GcgcCorruptedRegisterException with the same message update uses. The null flags are not
	 * consulted, so a null key is sent as 0.
	 */
	public boolean delete(Connection _connection)throws SQLException,GcgcCorruptedRegisterException
	{ 
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idPi);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if(ps.executeUpdate()==0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_DATOS_PI");
			}
		}
		finally
		{
			if(ps!=null)
				ps.close();
		}
		return true;
	}

	/**
	 * Returns null when no row has the key. Otherwise it returns a new object filled by
	 * loadResultSet with every modified flag still false, so update on it runs nothing until a
	 * setter is called.
	 */
	public static CenshpDatosPi read(Connection _connection,long _idPi)throws SQLException
	{
		CenshpDatosPi refCenshpDatosPi = new CenshpDatosPi();
		PreparedStatement ps=null;
		int iIndex=1;

		ps=_connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex,_idPi);
		iIndex++;

		ResultSet rs=ps.executeQuery();
		if(rs.next())
		{
			refCenshpDatosPi.loadResultSet(rs);
		}
		else
		{
			refCenshpDatosPi=null;
		}
		ps.close();
		return refCenshpDatosPi;
	}

	/**
	 * Copies the current row into the value and null fields without touching the modified flags.
	 * Each null flag comes from wasNull right after its matching get, so a value read and its flag
	 * must stay paired. Timestamp columns become java.sql.Date with the same milliseconds.
	 */
	public void loadResultSet(ResultSet _rs)throws SQLException
	{
		idPi=_rs.getLong("ID_PI");
		idPiNull=_rs.wasNull();
		codCarga=_rs.getString("COD_CARGA");
		codCargaNull=_rs.wasNull();
		fLngBoil=_rs.getString("F_LNG_BOIL");
		fLngBoilNull=_rs.wasNull();
		codComp=_rs.getString("COD_COMP");
		codCompNull=_rs.wasNull();
		desComp=_rs.getString("DES_COMP");
		desCompNull=_rs.wasNull();
		valor=_rs.getDouble("VALOR");
		valorNull=_rs.wasNull();
		// For a non-null value getTimestamp is called twice and wasNull reports the second call on
		// the same column. On the null branch the check itself is the last read, so wasNull still
		// reports true.
		if(_rs.getTimestamp("FECHA_LECTURA")!=null)
		{
			fechaLectura= new Date(_rs.getTimestamp("FECHA_LECTURA").getTime());
		}
		else
		{
			fechaLectura=null;
		}

		fechaLecturaNull=_rs.wasNull();
		fMedia=_rs.getString("F_MEDIA");
		fMediaNull=_rs.wasNull();
		if(_rs.getTimestamp("FEC_HOR_ACT")!=null)
		{
			fecHorAct= new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
		}
		else
		{
			fecHorAct=null;
		}

		fecHorActNull=_rs.wasNull();
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull=_rs.wasNull();
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull=_rs.wasNull();
		// FEC_HOR_CREACION is read through getDate rather than getTimestamp; the null test and the
		// wasNull pairing work the same way.
		if(_rs.getDate("FEC_HOR_CREACION")!=null)
		{
			fecHorCreacion= new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		}
		else
		{
			fecHorCreacion=null;
		}

		fecHorCreacionNull=_rs.wasNull();
		programaAct=_rs.getString("PROGRAMA_ACT");
		programaActNull=_rs.wasNull();

	}

	/**
	 * _where and _sort are pasted into the SQL text exactly as given after WHERE and ORDER BY, and
	 * a null or blank value leaves its clause out. Each row becomes a new object through
	 * loadResultSet. The Vector keeps the row order of the result, and an empty Vector means no
	 * match.
	 */
	public static Vector search(Connection _connection, String _where,String _sort)throws SQLException
	{
		String query = "SELECT * FROM CENSHP_DATOS_PI ";

		if( (_where != null) && (_where.trim().length() > 0) )
		{
			query += "WHERE " + _where + " ";
		}

		if( (_sort != null) && (_sort.trim().length() > 0) )
		{
			query += " ORDER BY " + _sort + " ";
		}


		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpDatosPies=new Vector();

		while (ls_rs.next())
		{
			CenshpDatosPi myCenshpDatosPi=new CenshpDatosPi();
			myCenshpDatosPi.loadResultSet(ls_rs);
			myCenshpDatosPies.addElement(myCenshpDatosPi);
		}

		ls_rs.close();
		myStatement.close();

		return myCenshpDatosPies;
	}

	/**
	 * COUNT(*) always returns one row, so a single next() is enough; a match with no rows gives 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_DATOS_PI ";

		if( (_where != null) && (_where.trim().length() > 0) )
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
	 * SUM over no rows, or over only NULLs, is SQL NULL, which getDouble turns into 0, so a 0 does
	 * not show whether any rows matched. _columnName goes into the SQL text unchanged; the public
	 * wrappers pass fixed column names.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_DATOS_PI ";

		if( (_where != null) && (_where.trim().length() > 0) )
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
	 * Applies _function to _columnName and normalizes the driver's types: BigDecimal becomes
	 * Double and Timestamp becomes java.sql.Date, while other types come back as the driver gives
	 * them. MAX or MIN over no rows is SQL NULL, so the result is then null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_DATOS_PI ";

		if( (_where != null) && (_where.trim().length() > 0) )
		{
			query += "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else
			{
				if(obj_result instanceof Timestamp )
				{
					obj_result = new Date(((Timestamp)obj_result).getTime());
				}
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * _columnName is placed into the SQL as given, so it must name a column of CENSHP_DATOS_PI.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENSHP_SEQ_DATOS_PI and stores it through setIdPi, which
	 * marks the key modified so insert includes it. If the query returns no row, idPi keeps its
	 * old value. The statement is closed in finally.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		Connection conn=null;
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement(); 
			rs = st.executeQuery("SELECT CENSHP_SEQ_DATOS_PI.NEXTVAL FROM DUAL");
			if (rs.next()) 
			{ 
				setIdPi(rs.getLong(1)); 
			}
			rs.close(); 
		}
		finally
		{
			if(st!=null)
				st.close();
		}
	}

	/**
	 * Borrows a Connection from the Pool singleton for the sequence query and hands it back
	 * through freeConnection in finally, also when the query throws.
	 */
	public void newId() throws SQLException
	{
		Pool refPool=Pool.getInstance();
		Connection conn=null;
		try
		{
			conn=refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if(conn!=null)
				refPool.freeConnection(conn);
		}
	}
}
