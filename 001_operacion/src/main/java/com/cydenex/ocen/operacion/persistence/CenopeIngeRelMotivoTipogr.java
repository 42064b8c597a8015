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
 * CenopeIngeRelMotivoTipogr
 * Table CENOPE_INGE_REL_MOTIVO_TIPOGR
 */
public class CenopeIngeRelMotivoTipogr
{
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_REL_MOTIVO_TIPOGR(ID_INGE_REL_MOTIVO_TIPOGR,COD_USUARIO_ACT,FEC_HOR_ACT,COD_MOTIVOS,COD_TIPO_GRUPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
  private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_REL_MOTIVO_TIPOGR WHERE ID_INGE_REL_MOTIVO_TIPOGR=? AND OPTIMIST_LOCK=?";
  private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_REL_MOTIVO_TIPOGR WHERE ID_INGE_REL_MOTIVO_TIPOGR=?";

/**
 * CenopeIngeRelMotivoTipogr.idIngeRelMotivoTipogr
 * long
 * Identificador numérico generado con newId()
 */
  private long idIngeRelMotivoTipogr;
	/**
	 * Flag que indica si el atributo <em>idIngeRelMotivoTipogr</em> fue modificado.
	 */
	/*default*/ final static byte f_IDINGERELMOTIVOTIPOGR = 1;

/**
 * CenopeIngeRelMotivoTipogr.codUsuarioAct
 * String
 * Valor que especifica el ultimo usuario que actualizó la instancia
 */
  private String codUsuarioAct;
	/**
	 * Flag que indica si el atributo <em>codUsuarioAct</em> fue modificado.
	 */
	/*default*/ final static byte f_CODUSUARIOACT = 2;

/**
 * CenopeIngeRelMotivoTipogr.fecHorAct
 * java.sql.Date
 * Indica la fecha y hora de la ultima actualizacion.
 */
  private Date fecHorAct;
	/**
	 * Flag que indica si el atributo <em>fecHorAct</em> fue modificado.
	 */
	/*default*/ final static byte f_FECHORACT = 4;

/**
 * CenopeIngeRelMotivoTipogr.optimistLock
 * long
 * Valor numerico que especifica que version de la instancia es.
 */
  private long optimistLock;
	/**
	 * Flag que indica si el atributo <em>optimistLock</em> fue modificado.
	 */
	/*default*/ final static byte f_OPTIMISTLOCK = 8;

/**
 * CenopeIngeRelMotivoTipogr.codMotivos
 * String
 * Código del combo.
 */
  private String codMotivos;
	/**
	 * Flag que indica si el atributo <em>codMotivos</em> fue modificado.
	 */
	/*default*/ final static byte f_CODMOTIVOS = 16;

/**
 * CenopeIngeRelMotivoTipogr.codTipoGrupo
 * String
 * Código del grupo.
 */
  private String codTipoGrupo;
	/**
	 * Flag que indica si el atributo <em>codTipoGrupo</em> fue modificado.
	 */
	/*default*/ final static byte f_CODTIPOGRUPO = 32;

  // All attributes start as null and unmodified
  private byte __flagsNul = -1, __flagsMod = 0;
/**
 * Obtiene el atributo CenopeIngeRelMotivoTipogr.idIngeRelMotivoTipogr
 *
 * @return	long
 */
  public long getIdIngeRelMotivoTipogr()
  {
    return idIngeRelMotivoTipogr;
  }
	/**
	 * Modifica el atributo <em>idIngeRelMotivoTipogr</em>
	 */
  public void setIdIngeRelMotivoTipogr(long _idIngeRelMotivoTipogr)
  {
    this.idIngeRelMotivoTipogr=_idIngeRelMotivoTipogr;
    __flagsMod |= f_IDINGERELMOTIVOTIPOGR;
    __flagsNul &= ~(f_IDINGERELMOTIVOTIPOGR);
  }
	public void setNullIdIngeRelMotivoTipogr()
  {
    this.idIngeRelMotivoTipogr= 0l;
    __flagsMod |= f_IDINGERELMOTIVOTIPOGR;
    __flagsNul |= f_IDINGERELMOTIVOTIPOGR;
  }
  public static double sumIdIngeRelMotivoTipogr(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_INGE_REL_MOTIVO_TIPOGR");
  }
  public boolean isNullIdIngeRelMotivoTipogr()
  {
    return (__flagsNul & f_IDINGERELMOTIVOTIPOGR) != 0;
  }

/**
 * Obtiene el atributo CenopeIngeRelMotivoTipogr.codUsuarioAct
 *
 * @return	String
 */
  public String getCodUsuarioAct()
  {
    if(codUsuarioAct==null) return ""; else if (codUsuarioAct.equals("null")) return ""; else
    return codUsuarioAct;
  }
	/**
	 * Modifica el atributo <em>codUsuarioAct</em>
	 */
  public void setCodUsuarioAct(String _codUsuarioAct)
  {
    this.codUsuarioAct=_codUsuarioAct;
    __flagsMod |= f_CODUSUARIOACT;
    __flagsNul = (byte) (codUsuarioAct == null?__flagsNul | f_CODUSUARIOACT:__flagsNul & ~(f_CODUSUARIOACT));
  }
	public void setNullCodUsuarioAct()
  {
    this.codUsuarioAct=null;
    __flagsMod |= f_CODUSUARIOACT;
    __flagsNul |= f_CODUSUARIOACT;
  }
  public boolean isNullCodUsuarioAct()
  {
    return (__flagsNul & f_CODUSUARIOACT) != 0;
  }

/**
 * Obtiene el atributo CenopeIngeRelMotivoTipogr.fecHorAct
 *
 * @return	Date
 */
  public Date getFecHorAct()
  {
    return fecHorAct;
  }
	/**
	 * Modifica el atributo <em>fecHorAct</em>
	 */
  public void setFecHorAct(Date _fecHorAct)
  {
    this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    __flagsMod |= f_FECHORACT;
    __flagsNul = (byte) (fecHorAct == null?__flagsNul | f_FECHORACT:__flagsNul & ~(f_FECHORACT));
  }
	public void setFecHorActExtended(Date _fecHorAct)
	{
		this.fecHorAct=_fecHorAct;
    __flagsMod |= f_FECHORACT;
    __flagsNul = (byte) (fecHorAct == null?__flagsNul | f_FECHORACT:__flagsNul & ~(f_FECHORACT));
	}
	public void setNullFecHorAct()
  {
    this.fecHorAct=null;
    __flagsMod |= f_FECHORACT;
    __flagsNul |= f_FECHORACT;
  }
  public boolean isNullFecHorAct()
  {
    return (__flagsNul & f_FECHORACT) != 0;
  }

/**
 * Obtiene el atributo CenopeIngeRelMotivoTipogr.optimistLock
 *
 * @return	long
 */
  public long getOptimistLock()
  {
    return optimistLock;
  }
	/**
	 * Modifica el atributo <em>optimistLock</em>
	 */
  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock=_optimistLock;
    __flagsMod |= f_OPTIMISTLOCK;
    __flagsNul &= ~(f_OPTIMISTLOCK);
  }
	public void setNullOptimistLock()
  {
    this.optimistLock= 0l;
    __flagsMod |= f_OPTIMISTLOCK;
    __flagsNul |= f_OPTIMISTLOCK;
  }
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }
  public boolean isNullOptimistLock()
  {
    return (__flagsNul & f_OPTIMISTLOCK) != 0;
  }

/**
 * Obtiene el atributo CenopeIngeRelMotivoTipogr.codMotivos
 *
 * @return	String
 */
  public String getCodMotivos()
  {
    if(codMotivos==null) return ""; else if (codMotivos.equals("null")) return ""; else
    return codMotivos;
  }
	/**
	 * Modifica el atributo <em>codMotivos</em>
	 */
  public void setCodMotivos(String _codMotivos)
  {
    this.codMotivos=_codMotivos;
    __flagsMod |= f_CODMOTIVOS;
    __flagsNul = (byte) (codMotivos == null?__flagsNul | f_CODMOTIVOS:__flagsNul & ~(f_CODMOTIVOS));
  }
	public void setNullCodMotivos()
  {
    this.codMotivos=null;
    __flagsMod |= f_CODMOTIVOS;
    __flagsNul |= f_CODMOTIVOS;
  }
  public boolean isNullCodMotivos()
  {
    return (__flagsNul & f_CODMOTIVOS) != 0;
  }

/**
 * Obtiene el atributo CenopeIngeRelMotivoTipogr.codTipoGrupo
 *
 * @return	String
 */
  public String getCodTipoGrupo()
  {
    if(codTipoGrupo==null) return ""; else if (codTipoGrupo.equals("null")) return ""; else
    return codTipoGrupo;
  }
	/**
	 * Modifica el atributo <em>codTipoGrupo</em>
	 */
  public void setCodTipoGrupo(String _codTipoGrupo)
  {
    this.codTipoGrupo=_codTipoGrupo;
    __flagsMod |= f_CODTIPOGRUPO;
    __flagsNul = (byte) (codTipoGrupo == null?__flagsNul | f_CODTIPOGRUPO:__flagsNul & ~(f_CODTIPOGRUPO));
  }
	public void setNullCodTipoGrupo()
  {
    this.codTipoGrupo=null;
    __flagsMod |= f_CODTIPOGRUPO;
    __flagsNul |= f_CODTIPOGRUPO;
  }
  public boolean isNullCodTipoGrupo()
  {
    return (__flagsNul & f_CODTIPOGRUPO) != 0;
  }

/**
 * Retorna una copia del objeto.
 * @return La copia del objeto.
 */
  public CenopeIngeRelMotivoTipogr copy()
  {
    CenopeIngeRelMotivoTipogr l_CenopeIngeRelMotivoTipogr = new CenopeIngeRelMotivoTipogr();
		if ( (__flagsNul & f_IDINGERELMOTIVOTIPOGR ) != 0 )
			l_CenopeIngeRelMotivoTipogr.setNullIdIngeRelMotivoTipogr();
		else
			l_CenopeIngeRelMotivoTipogr.setIdIngeRelMotivoTipogr(getIdIngeRelMotivoTipogr());
		if ( (__flagsNul & f_CODUSUARIOACT ) != 0 )
			l_CenopeIngeRelMotivoTipogr.setNullCodUsuarioAct();
		else
			l_CenopeIngeRelMotivoTipogr.setCodUsuarioAct(getCodUsuarioAct());
		if ( (__flagsNul & f_FECHORACT ) != 0 )
			l_CenopeIngeRelMotivoTipogr.setNullFecHorAct();
		else
			l_CenopeIngeRelMotivoTipogr.setFecHorActExtended(getFecHorAct());
		if ( (__flagsNul & f_OPTIMISTLOCK ) != 0 )
			l_CenopeIngeRelMotivoTipogr.setNullOptimistLock();
		else
			l_CenopeIngeRelMotivoTipogr.setOptimistLock(getOptimistLock());
		if ( (__flagsNul & f_CODMOTIVOS ) != 0 )
			l_CenopeIngeRelMotivoTipogr.setNullCodMotivos();
		else
			l_CenopeIngeRelMotivoTipogr.setCodMotivos(getCodMotivos());
		if ( (__flagsNul & f_CODTIPOGRUPO ) != 0 )
			l_CenopeIngeRelMotivoTipogr.setNullCodTipoGrupo();
		else
			l_CenopeIngeRelMotivoTipogr.setCodTipoGrupo(getCodTipoGrupo());
    return l_CenopeIngeRelMotivoTipogr;
  }
  
/**
 * Resetea los flags de modificación
 */
  	protected void resetModifiedFlags() {
		__flagsMod &= ~f_IDINGERELMOTIVOTIPOGR;
		__flagsMod &= ~f_CODUSUARIOACT;
		__flagsMod &= ~f_FECHORACT;
		__flagsMod &= ~f_OPTIMISTLOCK;
		__flagsMod &= ~f_CODMOTIVOS;
		__flagsMod &= ~f_CODTIPOGRUPO;
}

/**
 * Settea todos los flags de modificación para manejo de delete
 */
	protected void setModifiedFlags() {
		__flagsMod |= f_IDINGERELMOTIVOTIPOGR;
		__flagsMod |= f_CODUSUARIOACT;
		__flagsMod |= f_FECHORACT;
		__flagsMod |= f_OPTIMISTLOCK;
		__flagsMod |= f_CODMOTIVOS;
		__flagsMod |= f_CODTIPOGRUPO;
}
	
/**
 * Inserta un registro en la base de datos.
 * @param _connection a traves de la cual interactuamos con la base de datos
 */
  public boolean insert(Connection _connection) throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(107);
    StringBuffer strValues = new StringBuffer(18);
    char cFirstTime = ' ';
		if ( (__flagsMod & f_IDINGERELMOTIVOTIPOGR) != 0 ){
		  strColumns.append(cFirstTime);
			strColumns.append('"');
		  strColumns.append("ID_INGE_REL_MOTIVO_TIPOGR");
			strColumns.append('"');
			strValues.append(cFirstTime);
		  strValues.append('?');
			cFirstTime =  ',';
		}
		if ( (__flagsMod & f_CODUSUARIOACT) != 0 ){
		  strColumns.append(cFirstTime);
			strColumns.append('"');
		  strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
		  strValues.append('?');
			cFirstTime =  ',';
		}
		if ( (__flagsMod & f_FECHORACT) != 0 ){
		  strColumns.append(cFirstTime);
			strColumns.append('"');
		  strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
		  strValues.append('?');
			cFirstTime =  ',';
		}
		if ( (__flagsMod & f_CODMOTIVOS) != 0 ){
		  strColumns.append(cFirstTime);
			strColumns.append('"');
		  strColumns.append("COD_MOTIVOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
		  strValues.append('?');
			cFirstTime =  ',';
		}
		if ( (__flagsMod & f_CODTIPOGRUPO) != 0 ){
		  strColumns.append(cFirstTime);
			strColumns.append('"');
		  strColumns.append("COD_TIPO_GRUPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
		  strValues.append('?');
			cFirstTime =  ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime =  ',';
    StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());
    strSentence.append("INSERT INTO CENOPE_INGE_REL_MOTIVO_TIPOGR(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");
		
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
					if ( (__flagsMod & f_IDINGERELMOTIVOTIPOGR) != 0 ){
						if ( (__flagsNul & f_IDINGERELMOTIVOTIPOGR) != 0 )
							ps.setNull(iIndex, Types.NUMERIC);
						else
							ps.setLong(iIndex, idIngeRelMotivoTipogr);
						++iIndex;
					}
					if ( (__flagsMod & f_CODUSUARIOACT) != 0 ){
						if ( (__flagsNul & f_CODUSUARIOACT) != 0 )
							ps.setNull(iIndex, Types.VARCHAR);
						else
							ps.setString(iIndex, codUsuarioAct);
						++iIndex;
					}
					if ( (__flagsMod & f_FECHORACT) != 0 ){
						if ( (__flagsNul & f_FECHORACT) != 0 )
							ps.setNull(iIndex, Types.DATE);
						else
							ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
						++iIndex;
					}
					if ( (__flagsMod & f_CODMOTIVOS) != 0 ){
						if ( (__flagsNul & f_CODMOTIVOS) != 0 )
							ps.setNull(iIndex, Types.VARCHAR);
						else
							ps.setString(iIndex, codMotivos);
						++iIndex;
					}
					if ( (__flagsMod & f_CODTIPOGRUPO) != 0 ){
						if ( (__flagsNul & f_CODTIPOGRUPO) != 0 )
							ps.setNull(iIndex, Types.VARCHAR);
						else
							ps.setString(iIndex, codTipoGrupo);
						++iIndex;
					}
      ps.setLong(iIndex, 1l);
			setOptimistLock(1l);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}

		resetModifiedFlags();		

    return true;
  }

/**
 * Inserta todos los campos en la base de datos.
 * @param _connection a traves de la cual interactuamos con la base de datos
 */
  public boolean insertAll(Connection _connection) throws SQLException
  {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement("INSERT INTO CENOPE_INGE_REL_MOTIVO_TIPOGR(ID_INGE_REL_MOTIVO_TIPOGR,COD_USUARIO_ACT,FEC_HOR_ACT,COD_MOTIVOS,COD_TIPO_GRUPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)");
					if ( (__flagsNul & f_IDINGERELMOTIVOTIPOGR) != 0)
						ps.setNull(iIndex, Types.NUMERIC);
					else
						ps.setLong(iIndex, idIngeRelMotivoTipogr);
					++iIndex;
					if ( (__flagsNul & f_CODUSUARIOACT) != 0)
						ps.setNull(iIndex, Types.VARCHAR);
					else
						ps.setString(iIndex, codUsuarioAct);
					++iIndex;
					if ( (__flagsNul & f_FECHORACT) != 0)
						ps.setNull(iIndex, Types.DATE);
					else
						ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					++iIndex;
					if ( (__flagsNul & f_CODMOTIVOS) != 0)
						ps.setNull(iIndex, Types.VARCHAR);
					else
						ps.setString(iIndex, codMotivos);
					++iIndex;
					if ( (__flagsNul & f_CODTIPOGRUPO) != 0)
						ps.setNull(iIndex, Types.VARCHAR);
					else
						ps.setString(iIndex, codTipoGrupo);
					++iIndex;
      ps.setLong(iIndex, 1l);
			setOptimistLock(1l);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();		

    return true;
  }

/**
 * Actualiza un registro en la base de datos.
 * @param _connection a traves de la cual interactuamos con la base de datos
 */
  public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(119);
		boolean hasColumnToUpdate = false;
    char cFirstTime = ' ';
		long lNextOptimistLock = 1;
		if ( (__flagsMod & f_IDINGERELMOTIVOTIPOGR) != 0 ){
      strSet.append(cFirstTime);
			strSet.append("ID_INGE_REL_MOTIVO_TIPOGR");
			strSet.append("=?");
      cFirstTime =  ',';
			hasColumnToUpdate = true;
		}
		if ( (__flagsMod & f_CODUSUARIOACT) != 0 ){
      strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
      cFirstTime =  ',';
			hasColumnToUpdate = true;
		}
		if ( (__flagsMod & f_FECHORACT) != 0 ){
      strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
      cFirstTime =  ',';
			hasColumnToUpdate = true;
		}
		if ( (__flagsMod & f_CODMOTIVOS) != 0 ){
      strSet.append(cFirstTime);
			strSet.append("COD_MOTIVOS");
			strSet.append("=?");
      cFirstTime =  ',';
			hasColumnToUpdate = true;
		}
		if ( (__flagsMod & f_CODTIPOGRUPO) != 0 ){
      strSet.append(cFirstTime);
			strSet.append("COD_TIPO_GRUPO");
			strSet.append("=?");
      cFirstTime =  ',';
			hasColumnToUpdate = true;
		}
    strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if(hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(95 + strSet.length());
			strSentence.append("UPDATE CENOPE_INGE_REL_MOTIVO_TIPOGR SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INGE_REL_MOTIVO_TIPOGR=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
						if ( (__flagsMod & f_IDINGERELMOTIVOTIPOGR) != 0 ){
							if ( (__flagsNul & f_IDINGERELMOTIVOTIPOGR) != 0 )
								psUpdate.setNull(iIndex, Types.NUMERIC);
							else
								psUpdate.setLong(iIndex, idIngeRelMotivoTipogr);
							++iIndex;
						}
						if ( (__flagsMod & f_CODUSUARIOACT) != 0 ){
							if ( (__flagsNul & f_CODUSUARIOACT) != 0 )
								psUpdate.setNull(iIndex, Types.VARCHAR);
							else
								psUpdate.setString(iIndex, codUsuarioAct);
							++iIndex;
						}
						if ( (__flagsMod & f_FECHORACT) != 0 ){
							if ( (__flagsNul & f_FECHORACT) != 0 )
								psUpdate.setNull(iIndex, Types.DATE);
							else
								psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
							++iIndex;
						}
						if ( (__flagsMod & f_CODMOTIVOS) != 0 ){
							if ( (__flagsNul & f_CODMOTIVOS) != 0 )
								psUpdate.setNull(iIndex, Types.VARCHAR);
							else
								psUpdate.setString(iIndex, codMotivos);
							++iIndex;
						}
						if ( (__flagsMod & f_CODTIPOGRUPO) != 0 ){
							if ( (__flagsNul & f_CODTIPOGRUPO) != 0 )
								psUpdate.setNull(iIndex, Types.VARCHAR);
							else
								psUpdate.setString(iIndex, codTipoGrupo);
							++iIndex;
						}
				if (optimistLock < 99) 
					lNextOptimistLock = optimistLock + 1;
				else 
					lNextOptimistLock = 1;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				++iIndex;
				psUpdate.setLong(iIndex, idIngeRelMotivoTipogr);
				++iIndex;
				psUpdate.setLong(iIndex, optimistLock);
				if(psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_REL_MOTIVO_TIPOGR");

			} finally {
				if (psUpdate != null) psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
    return true;
  }

/**
 * Borra un registro en la base de datos.
 * @param _connection a traves de la cual interactuamos con la base de datos
 */
  public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
  {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement("DELETE FROM CENOPE_INGE_REL_MOTIVO_TIPOGR WHERE ID_INGE_REL_MOTIVO_TIPOGR=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, idIngeRelMotivoTipogr);
			++iIndex;
			ps.setLong(iIndex, optimistLock);
			if(ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INGE_REL_MOTIVO_TIPOGR");

		} finally {
			if (ps != null) ps.close();
		}
		setModifiedFlags();
    return true;
  }

/**
 * Lee un registro de la base de datos a partir de su clave (igualdad).
 * @param _connection a traves de la cual interactuamos con la base de datos
 * @param _idIngeRelMotivoTipogr atributo
 * @return CenopeIngeRelMotivoTipogr
 */
  public static CenopeIngeRelMotivoTipogr read(Connection _connection, long _idIngeRelMotivoTipogr) throws SQLException
  {
    CenopeIngeRelMotivoTipogr refCenopeIngeRelMotivoTipogr = new CenopeIngeRelMotivoTipogr();
    PreparedStatement ps = null;

    int iIndex = 1;
    ps =  _connection.prepareStatement(
      "SELECT * FROM CENOPE_INGE_REL_MOTIVO_TIPOGR WHERE ID_INGE_REL_MOTIVO_TIPOGR=?");
		ps.setLong(iIndex, _idIngeRelMotivoTipogr);
		++iIndex;

    ResultSet rs = ps.executeQuery();

    if (rs.next()) {
      refCenopeIngeRelMotivoTipogr.loadResultSet(rs);
    } else {
      refCenopeIngeRelMotivoTipogr=null;
    }

    ps.close();
    return refCenopeIngeRelMotivoTipogr;
  }

/**
 * Carga los campos de la tabla asociada desde un ResultSet.
 */
  public void loadResultSet(ResultSet _rs) throws SQLException
  {
		this.idIngeRelMotivoTipogr = _rs.getLong("ID_INGE_REL_MOTIVO_TIPOGR");
		__flagsNul = (byte) (_rs.wasNull()?__flagsNul | f_IDINGERELMOTIVOTIPOGR:__flagsNul & ~(f_IDINGERELMOTIVOTIPOGR));
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (byte) (_rs.wasNull()?__flagsNul | f_CODUSUARIOACT:__flagsNul & ~(f_CODUSUARIOACT));
    if (_rs.getDate("FEC_HOR_ACT") != null)
      this.fecHorAct = new Date( _rs.getDate("FEC_HOR_ACT").getTime());
    else
      this.fecHorAct = null;
		__flagsNul = (byte) (_rs.wasNull()?__flagsNul | f_FECHORACT:__flagsNul & ~(f_FECHORACT));
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (byte) (_rs.wasNull()?__flagsNul | f_OPTIMISTLOCK:__flagsNul & ~(f_OPTIMISTLOCK));
		this.codMotivos = _rs.getString("COD_MOTIVOS");
		__flagsNul = (byte) (_rs.wasNull()?__flagsNul | f_CODMOTIVOS:__flagsNul & ~(f_CODMOTIVOS));
		this.codTipoGrupo = _rs.getString("COD_TIPO_GRUPO");
		__flagsNul = (byte) (_rs.wasNull()?__flagsNul | f_CODTIPOGRUPO:__flagsNul & ~(f_CODTIPOGRUPO));
		resetModifiedFlags();
  }

/**
 * Lee un conjunto de Registros de la base de datos a partir de un filtro y un criterio de ordenación.
 * @param _connection a traves de la cual interactuamos con la base de datos
 * @param _where Filtro de los registros a leer.
 * @param _sort Criterio de ordenación de los registros a leer.
 * @return Vector
 */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query =
      "SELECT * FROM CENOPE_INGE_REL_MOTIVO_TIPOGR ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement =  _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopeIngeRelMotivoTipogres =  new Vector();

    while (ls_rs.next()) {
      CenopeIngeRelMotivoTipogr myCenopeIngeRelMotivoTipogr = new CenopeIngeRelMotivoTipogr();
      myCenopeIngeRelMotivoTipogr.loadResultSet(ls_rs);
      myCenopeIngeRelMotivoTipogres.addElement(myCenopeIngeRelMotivoTipogr);
    }

    ls_rs.close();
    myStatement.close();
    return myCenopeIngeRelMotivoTipogres;
  }

/**
 * Lee un conjunto de Registros de la base de datos a partir de un filtro y un criterio de ordenación.
 * @param _connection a traves de la cual interactuamos con la base de datos
 * @param _where Filtro de los registros a leer.
 * @param _sort Criterio de ordenación de los registros a leer.
 * @return ISQLIterator
 */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
  {
    String query =
      "SELECT * FROM CENOPE_INGE_REL_MOTIVO_TIPOGR ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    if (_sort != null && _sort.trim().length() > 0)
      query += " ORDER BY " + _sort + " ";

    Statement myStatement =  _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ISQLIterator itCenopeIngeRelMotivoTipogres =  new SQLIterator(ls_rs);

    return itCenopeIngeRelMotivoTipogres;
  }

/**
 * Iterador de registros.
 */
  protected static class SQLIterator implements  ISQLIterator {
    ResultSet rs;  
    boolean ne;

    public SQLIterator(ResultSet _rs) throws SQLException {
      rs=_rs;
      ne=rs.next();
    }

    @Override
    public boolean hasNext() throws SQLException {
      return ne;
    }

    public Object next() throws SQLException {
      if(hasNext()) {
        CenopeIngeRelMotivoTipogr myCenopeIngeRelMotivoTipogr = new CenopeIngeRelMotivoTipogr();
        myCenopeIngeRelMotivoTipogr.loadResultSet(rs);
        ne=rs.next();
        return myCenopeIngeRelMotivoTipogr;
      }
      else throw new NoSuchElementException();
    }

    @Override
    public void close() throws SQLException {
    Statement st = rs.getStatement();
    rs.close();
    st.close();
    }
  }

/**
 * Devuelve el numero de elementos de una búsqueda
 */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_REL_MOTIVO_TIPOGR ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    Statement myStatement =  _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ls_rs.next();

    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

/**
 * Devuelve la sumatoria de un campo
 */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_INGE_REL_MOTIVO_TIPOGR ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    Statement myStatement =  _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ls_rs.next();

    double ld_sumatory = ls_rs.getDouble("SUMATORY");

    ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
  {
    String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_INGE_REL_MOTIVO_TIPOGR ";

    if (_where != null && _where.trim().length() > 0)
      query += "WHERE " + _where + " ";

    Statement myStatement =  _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Object obj_result = null;

    if(ls_rs.next()) {
      obj_result=ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal)
        obj_result=new Double(((BigDecimal)obj_result).doubleValue()); 
      else if (obj_result instanceof Timestamp)
        obj_result=new java.sql.Date(((Timestamp)obj_result).getTime()); 
    }

    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

/**
 * Devuelve el máximo valor de un campo
 */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

/**
 * Devuelve el mínimo valor de un campo
 */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

/**
 * Genera un nuevo ID unico con un SequenceGenerator.
 * @param _connection a traves de la cual interactuamos con la base de datos
 */
  public void newId(Connection _connection) throws SQLException {
    setIdIngeRelMotivoTipogr(SequenceGeneratorManager.getInstance().getDefaultGenerator().
      getSequence("CENOPE_SEQ_INGE_REL_MOTIVO_TIP", this.getClass().getName(), _connection));
  }
  
/**
 * Genera un nuevo ID unico con un SequenceGenerator, usando una conexión del Pool.
 */
  public void newId() throws SQLException {
    Pool refPool = Pool.getInstance();
		
    Connection conn=null;
    try {
      conn = refPool.getConnection();
      newId(conn);
    } finally {
      if (conn!=null) refPool.freeConnection(conn);
    }
  }
}
