package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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

public class CenopeDegeIngeVariacion {
  	/**
  	 * Inserta todos los campos.
  	 * 
  	 */
  	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_INGE_VARIACION(ID_VARIACION,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,TIPO_VARIACION,ID_INDISP_PIANIF,ID_INDISP_REALE,RELAZIONE_PIANIF_REALE,GRUPPO,DATA_INIZIO_TS,DATA_FINE_TS,STATO,POTENZA_DISPONIBILE,ID_FILE,ESITO_INVIO,ID_SECUENCIAL_ELEMENTOS,FUNCION,ID_APLICACION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
  	 * Elimina un registro de la base de datos.
  	 * 
  	 */
  	private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_INGE_VARIACION WHERE ID_VARIACION=? AND OPTIMIST_LOCK=?";

	/**
  	 * Devuelve un registro completo de la base de datos.
  	 * 
  	 */
  	private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_INGE_VARIACION WHERE ID_VARIACION=?";

    //--Begin field
  	private long idVariacion; 
	private boolean idVariacionNull=true; 
	private boolean idVariacionModified=false; 

  	private String updateProgram; 
	private boolean updateProgramNull=true; 
	private boolean updateProgramModified=false; 

  	private String updateUser; 
	private boolean updateUserNull=true; 
	private boolean updateUserModified=false; 

  	private Timestamp createDateTs; 
	private boolean createDateTsNull=true; 
	private boolean createDateTsModified=false; 

  	private Timestamp updateDateTs; 
	private boolean updateDateTsNull=true; 
	private boolean updateDateTsModified=false; 

  	private long optimistLock; 
	private boolean optimistLockNull=true; 
	private boolean optimistLockModified=false; 

  	private String tipoVariacion; 
	private boolean tipoVariacionNull=true; 
	private boolean tipoVariacionModified=false; 

  	private String idIndispPianif; 
	private boolean idIndispPianifNull=true; 
	private boolean idIndispPianifModified=false; 

  	private String idIndispReale; 
	private boolean idIndispRealeNull=true; 
	private boolean idIndispRealeModified=false; 

  	private String relazionePianifReale; 
	private boolean relazionePianifRealeNull=true; 
	private boolean relazionePianifRealeModified=false; 

  	private String gruppo; 
	private boolean gruppoNull=true; 
	private boolean gruppoModified=false; 

  	private Timestamp dataInizioTs; 
	private boolean dataInizioTsNull=true; 
	private boolean dataInizioTsModified=false; 

  	private Timestamp dataFineTs; 
	private boolean dataFineTsNull=true; 
	private boolean dataFineTsModified=false; 

  	private String stato; 
	private boolean statoNull=true; 
	private boolean statoModified=false; 

  	private double potenzaDisponibile; 
	private boolean potenzaDisponibileNull=true; 
	private boolean potenzaDisponibileModified=false; 

  	private long idFile; 
	private boolean idFileNull=true; 
	private boolean idFileModified=false; 

  	private String esitoInvio; 
	private boolean esitoInvioNull=true; 
	private boolean esitoInvioModified=false; 

  	private long idSecuencialElementos; 
	private boolean idSecuencialElementosNull=true; 
	private boolean idSecuencialElementosModified=false; 

  	private String funcion; 
	private boolean funcionNull=true; 
	private boolean funcionModified=false; 

  	private long idAplicacion; 
	private boolean idAplicacionNull=true; 
	private boolean idAplicacionModified=false; 

    //--End field
    

  	/**
	 * Devuelve el valor del campo idVariacion. 
	 * 
	 */  	
	public long getIdVariacion()	
	{ 
		return this.idVariacion;
	} 

  	/**
	 * Establece el valor del campo idVariacion. 
	 * 
	 */
	public void setIdVariacion(long _idVariacion) 
	{ 
		idVariacion=_idVariacion; 
		idVariacionModified=true; 
		idVariacionNull=false; 
	} 

	/**
	 * Rellena el campo idVariacion a null. ***Establece el valor del campo idVariacion. 
	 * 
	 */
	public void setNullIdVariacion()
	{ 
		idVariacion=(long)0; 
		idVariacionModified=true; 
		idVariacionNull=true; 
	} 

	/**
	 * Devuelve la suma de los valores posibles para el campo idVariacion. 
	 * 
	 * @param _connection 	Connection 
	 * @param _where 		String 
	 * @exception 			SQLException 
	 */
   	public static double sumIdVariacion(Connection _connection, String _where )
	 throws SQLException 
	{
	   	return CenopeDegeIngeVariacion.sumByCriteria(_connection,_where,"ID_VARIACION");
	}

	/**
	 * Indica si el campo idVariacion es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullIdVariacion()
	{ 
		return idVariacionNull;
	}

  	/**
	 * Devuelve el valor del campo updateProgram. 
	 * 
	 */  	
	public String getUpdateProgram()	
	{ 
		if (updateProgram == null)
			return "";
		if (updateProgram.equals("null"))
			return "";
		return this.updateProgram;
	} 

  	/**
	 * Establece el valor del campo updateProgram. 
	 * 
	 */
	public void setUpdateProgram(String _updateProgram) 
	{ 
		updateProgram=_updateProgram; 
		updateProgramModified=true; 
		updateProgramNull=updateProgram==null; 
	} 

	/**
	 * Rellena el campo updateProgram a null. ***Establece el valor del campo updateProgram. 
	 * 
	 */
	public void setNullUpdateProgram()
	{ 
		updateProgram=null; 
		updateProgramModified=true; 
		updateProgramNull=true; 
	} 

	/**
	 * Indica si el campo updateProgram es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullUpdateProgram()
	{ 
		return updateProgramNull;
	}

  	/**
	 * Devuelve el valor del campo updateUser. 
	 * 
	 */  	
	public String getUpdateUser()	
	{ 
		if (updateUser == null)
			return "";
		if (updateUser.equals("null"))
			return "";
		return this.updateUser;
	} 

  	/**
	 * Establece el valor del campo updateUser. 
	 * 
	 */
	public void setUpdateUser(String _updateUser) 
	{ 
		updateUser=_updateUser; 
		updateUserModified=true; 
		updateUserNull=updateUser==null; 
	} 

	/**
	 * Rellena el campo updateUser a null. ***Establece el valor del campo updateUser. 
	 * 
	 */
	public void setNullUpdateUser()
	{ 
		updateUser=null; 
		updateUserModified=true; 
		updateUserNull=true; 
	} 

	/**
	 * Indica si el campo updateUser es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullUpdateUser()
	{ 
		return updateUserNull;
	}

  	/**
	 * Devuelve el valor del campo createDateTs. 
	 * 
	 */  	
	public Timestamp getCreateDateTs()	
	{ 
		return this.createDateTs;
	} 

  	/**
	 * Establece el valor del campo createDateTs. 
	 * 
	 */
	public void setCreateDateTs(Timestamp _createDateTs) 
	{ 
		createDateTs=_createDateTs; 
		createDateTsModified=true; 
		createDateTsNull=createDateTs==null; 
	} 

	/**
	 * Rellena el campo createDateTs a null. ***Establece el valor del campo createDateTs. 
	 * 
	 */
	public void setNullCreateDateTs()
	{ 
		createDateTs=null; 
		createDateTsModified=true; 
		createDateTsNull=true; 
	} 

	/**
	 * Indica si el campo createDateTs es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullCreateDateTs()
	{ 
		return createDateTsNull;
	}

  	/**
	 * Devuelve el valor del campo updateDateTs. 
	 * 
	 */  	
	public Timestamp getUpdateDateTs()	
	{ 
		return this.updateDateTs;
	} 

  	/**
	 * Establece el valor del campo updateDateTs. 
	 * 
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) 
	{ 
		updateDateTs=_updateDateTs; 
		updateDateTsModified=true; 
		updateDateTsNull=updateDateTs==null; 
	} 

	/**
	 * Rellena el campo updateDateTs a null. ***Establece el valor del campo updateDateTs. 
	 * 
	 */
	public void setNullUpdateDateTs()
	{ 
		updateDateTs=null; 
		updateDateTsModified=true; 
		updateDateTsNull=true; 
	} 

	/**
	 * Indica si el campo updateDateTs es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullUpdateDateTs()
	{ 
		return updateDateTsNull;
	}

  	/**
	 * Devuelve el valor del campo optimistLock. 
	 * 
	 */  	
	public long getOptimistLock()	
	{ 
		return this.optimistLock;
	} 

  	/**
	 * Establece el valor del campo optimistLock. 
	 * 
	 */
	public void setOptimistLock(long _optimistLock) 
	{ 
		optimistLock=_optimistLock; 
		optimistLockModified=true; 
		optimistLockNull=false; 
	} 

	/**
	 * Rellena el campo optimistLock a null. ***Establece el valor del campo optimistLock. 
	 * 
	 */
	public void setNullOptimistLock()
	{ 
		optimistLock=(long)0; 
		optimistLockModified=true; 
		optimistLockNull=true; 
	} 

	/**
	 * Devuelve la suma de los valores posibles para el campo optimistLock. 
	 * 
	 * @param _connection 	Connection 
	 * @param _where 		String 
	 * @exception 			SQLException 
	 */
   	public static double sumOptimistLock(Connection _connection, String _where )
	 throws SQLException 
	{
	   	return CenopeDegeIngeVariacion.sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	/**
	 * Indica si el campo optimistLock es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullOptimistLock()
	{ 
		return optimistLockNull;
	}

  	/**
	 * Devuelve el valor del campo tipoVariacion. 
	 * 
	 */  	
	public String getTipoVariacion()	
	{ 
		if (tipoVariacion == null)
			return "";
		if (tipoVariacion.equals("null"))
			return "";
		return this.tipoVariacion;
	} 

  	/**
	 * Establece el valor del campo tipoVariacion. 
	 * 
	 */
	public void setTipoVariacion(String _tipoVariacion) 
	{ 
		tipoVariacion=_tipoVariacion; 
		tipoVariacionModified=true; 
		tipoVariacionNull=tipoVariacion==null; 
	} 

	/**
	 * Rellena el campo tipoVariacion a null. ***Establece el valor del campo tipoVariacion. 
	 * 
	 */
	public void setNullTipoVariacion()
	{ 
		tipoVariacion=null; 
		tipoVariacionModified=true; 
		tipoVariacionNull=true; 
	} 

	/**
	 * Indica si el campo tipoVariacion es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullTipoVariacion()
	{ 
		return tipoVariacionNull;
	}

  	/**
	 * Devuelve el valor del campo idIndispPianif. 
	 * 
	 */  	
	public String getIdIndispPianif()	
	{ 
		if (idIndispPianif == null)
			return "";
		if (idIndispPianif.equals("null"))
			return "";
		return this.idIndispPianif;
	} 

  	/**
	 * Establece el valor del campo idIndispPianif. 
	 * 
	 */
	public void setIdIndispPianif(String _idIndispPianif) 
	{ 
		idIndispPianif=_idIndispPianif; 
		idIndispPianifModified=true; 
		idIndispPianifNull=idIndispPianif==null; 
	} 

	/**
	 * Rellena el campo idIndispPianif a null. ***Establece el valor del campo idIndispPianif. 
	 * 
	 */
	public void setNullIdIndispPianif()
	{ 
		idIndispPianif=null; 
		idIndispPianifModified=true; 
		idIndispPianifNull=true; 
	} 

	/**
	 * Indica si el campo idIndispPianif es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullIdIndispPianif()
	{ 
		return idIndispPianifNull;
	}

  	/**
	 * Devuelve el valor del campo idIndispReale. 
	 * 
	 */  	
	public String getIdIndispReale()	
	{ 
		if (idIndispReale == null)
			return "";
		if (idIndispReale.equals("null"))
			return "";
		return this.idIndispReale;
	} 

  	/**
	 * Establece el valor del campo idIndispReale. 
	 * 
	 */
	public void setIdIndispReale(String _idIndispReale) 
	{ 
		idIndispReale=_idIndispReale; 
		idIndispRealeModified=true; 
		idIndispRealeNull=idIndispReale==null; 
	} 

	/**
	 * Rellena el campo idIndispReale a null. ***Establece el valor del campo idIndispReale. 
	 * 
	 */
	public void setNullIdIndispReale()
	{ 
		idIndispReale=null; 
		idIndispRealeModified=true; 
		idIndispRealeNull=true; 
	} 

	/**
	 * Indica si el campo idIndispReale es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullIdIndispReale()
	{ 
		return idIndispRealeNull;
	}

  	/**
	 * Devuelve el valor del campo relazionePianifReale. 
	 * 
	 */  	
	public String getRelazionePianifReale()	
	{ 
		if (relazionePianifReale == null)
			return "";
		if (relazionePianifReale.equals("null"))
			return "";
		return this.relazionePianifReale;
	} 

  	/**
	 * Establece el valor del campo relazionePianifReale. 
	 * 
	 */
	public void setRelazionePianifReale(String _relazionePianifReale) 
	{ 
		relazionePianifReale=_relazionePianifReale; 
		relazionePianifRealeModified=true; 
		relazionePianifRealeNull=relazionePianifReale==null; 
	} 

	/**
	 * Rellena el campo relazionePianifReale a null. ***Establece el valor del campo relazionePianifReale. 
	 * 
	 */
	public void setNullRelazionePianifReale()
	{ 
		relazionePianifReale=null; 
		relazionePianifRealeModified=true; 
		relazionePianifRealeNull=true; 
	} 

	/**
	 * Indica si el campo relazionePianifReale es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullRelazionePianifReale()
	{ 
		return relazionePianifRealeNull;
	}

  	/**
	 * Devuelve el valor del campo gruppo. 
	 * 
	 */  	
	public String getGruppo()	
	{ 
		if (gruppo == null)
			return "";
		if (gruppo.equals("null"))
			return "";
		return this.gruppo;
	} 

  	/**
	 * Establece el valor del campo gruppo. 
	 * 
	 */
	public void setGruppo(String _gruppo) 
	{ 
		gruppo=_gruppo; 
		gruppoModified=true; 
		gruppoNull=gruppo==null; 
	} 

	/**
	 * Rellena el campo gruppo a null. ***Establece el valor del campo gruppo. 
	 * 
	 */
	public void setNullGruppo()
	{ 
		gruppo=null; 
		gruppoModified=true; 
		gruppoNull=true; 
	} 

	/**
	 * Indica si el campo gruppo es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullGruppo()
	{ 
		return gruppoNull;
	}

  	/**
	 * Devuelve el valor del campo dataInizioTs. 
	 * 
	 */  	
	public Timestamp getDataInizioTs()	
	{ 
		return this.dataInizioTs;
	} 

  	/**
	 * Establece el valor del campo dataInizioTs. 
	 * 
	 */
	public void setDataInizioTs(Timestamp _dataInizioTs) 
	{ 
		dataInizioTs=_dataInizioTs; 
		dataInizioTsModified=true; 
		dataInizioTsNull=dataInizioTs==null; 
	} 

	/**
	 * Rellena el campo dataInizioTs a null. ***Establece el valor del campo dataInizioTs. 
	 * 
	 */
	public void setNullDataInizioTs()
	{ 
		dataInizioTs=null; 
		dataInizioTsModified=true; 
		dataInizioTsNull=true; 
	} 

	/**
	 * Indica si el campo dataInizioTs es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullDataInizioTs()
	{ 
		return dataInizioTsNull;
	}

  	/**
	 * Devuelve el valor del campo dataFineTs. 
	 * 
	 */  	
	public Timestamp getDataFineTs()	
	{ 
		return this.dataFineTs;
	} 

  	/**
	 * Establece el valor del campo dataFineTs. 
	 * 
	 */
	public void setDataFineTs(Timestamp _dataFineTs) 
	{ 
		dataFineTs=_dataFineTs; 
		dataFineTsModified=true; 
		dataFineTsNull=dataFineTs==null; 
	} 

	/**
	 * Rellena el campo dataFineTs a null. ***Establece el valor del campo dataFineTs. 
	 * 
	 */
	public void setNullDataFineTs()
	{ 
		dataFineTs=null; 
		dataFineTsModified=true; 
		dataFineTsNull=true; 
	} 

	/**
	 * Indica si el campo dataFineTs es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullDataFineTs()
	{ 
		return dataFineTsNull;
	}

  	/**
	 * Devuelve el valor del campo stato. 
	 * 
	 */  	
	public String getStato()	
	{ 
		if (stato == null)
			return "";
		if (stato.equals("null"))
			return "";
		return this.stato;
	} 

  	/**
	 * Establece el valor del campo stato. 
	 * 
	 */
	public void setStato(String _stato) 
	{ 
		stato=_stato; 
		statoModified=true; 
		statoNull=stato==null; 
	} 

	/**
	 * Rellena el campo stato a null. ***Establece el valor del campo stato. 
	 * 
	 */
	public void setNullStato()
	{ 
		stato=null; 
		statoModified=true; 
		statoNull=true; 
	} 

	/**
	 * Indica si el campo stato es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullStato()
	{ 
		return statoNull;
	}

  	/**
	 * Devuelve el valor del campo potenzaDisponibile. 
	 * 
	 */  	
	public double getPotenzaDisponibile()	
	{ 
		return this.potenzaDisponibile;
	} 

  	/**
	 * Establece el valor del campo potenzaDisponibile. 
	 * 
	 */
	public void setPotenzaDisponibile(double _potenzaDisponibile) 
	{ 
		potenzaDisponibile=_potenzaDisponibile; 
		potenzaDisponibileModified=true; 
		potenzaDisponibileNull=false; 
	} 

	/**
	 * Rellena el campo potenzaDisponibile a null. ***Establece el valor del campo potenzaDisponibile. 
	 * 
	 */
	public void setNullPotenzaDisponibile()
	{ 
		potenzaDisponibile=(double)0; 
		potenzaDisponibileModified=true; 
		potenzaDisponibileNull=true; 
	} 

	/**
	 * Devuelve la suma de los valores posibles para el campo potenzaDisponibile. 
	 * 
	 * @param _connection 	Connection 
	 * @param _where 		String 
	 * @exception 			SQLException 
	 */
   	public static double sumPotenzaDisponibile(Connection _connection, String _where )
	 throws SQLException 
	{
	   	return CenopeDegeIngeVariacion.sumByCriteria(_connection,_where,"POTENZA_DISPONIBILE");
	}

	/**
	 * Indica si el campo potenzaDisponibile es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullPotenzaDisponibile()
	{ 
		return potenzaDisponibileNull;
	}

  	/**
	 * Devuelve el valor del campo idFile. 
	 * 
	 */  	
	public long getIdFile()	
	{ 
		return this.idFile;
	} 

  	/**
	 * Establece el valor del campo idFile. 
	 * 
	 */
	public void setIdFile(long _idFile) 
	{ 
		idFile=_idFile; 
		idFileModified=true; 
		idFileNull=false; 
	} 

	/**
	 * Rellena el campo idFile a null. ***Establece el valor del campo idFile. 
	 * 
	 */
	public void setNullIdFile()
	{ 
		idFile=(long)0; 
		idFileModified=true; 
		idFileNull=true; 
	} 

	/**
	 * Devuelve la suma de los valores posibles para el campo idFile. 
	 * 
	 * @param _connection 	Connection 
	 * @param _where 		String 
	 * @exception 			SQLException 
	 */
   	public static double sumIdFile(Connection _connection, String _where )
	 throws SQLException 
	{
	   	return CenopeDegeIngeVariacion.sumByCriteria(_connection,_where,"ID_FILE");
	}

	/**
	 * Indica si el campo idFile es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullIdFile()
	{ 
		return idFileNull;
	}

  	/**
	 * Devuelve el valor del campo esitoInvio. 
	 * 
	 */  	
	public String getEsitoInvio()	
	{ 
		if (esitoInvio == null)
			return "";
		if (esitoInvio.equals("null"))
			return "";
		return this.esitoInvio;
	} 

  	/**
	 * Establece el valor del campo esitoInvio. 
	 * 
	 */
	public void setEsitoInvio(String _esitoInvio) 
	{ 
		esitoInvio=_esitoInvio; 
		esitoInvioModified=true; 
		esitoInvioNull=esitoInvio==null; 
	} 

	/**
	 * Rellena el campo esitoInvio a null. ***Establece el valor del campo esitoInvio. 
	 * 
	 */
	public void setNullEsitoInvio()
	{ 
		esitoInvio=null; 
		esitoInvioModified=true; 
		esitoInvioNull=true; 
	} 

	/**
	 * Indica si el campo esitoInvio es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullEsitoInvio()
	{ 
		return esitoInvioNull;
	}

  	/**
	 * Devuelve el valor del campo idSecuencialElementos. 
	 * 
	 */  	
	public long getIdSecuencialElementos()	
	{ 
		return this.idSecuencialElementos;
	} 

  	/**
	 * Establece el valor del campo idSecuencialElementos. 
	 * 
	 */
	public void setIdSecuencialElementos(long _idSecuencialElementos) 
	{ 
		idSecuencialElementos=_idSecuencialElementos; 
		idSecuencialElementosModified=true; 
		idSecuencialElementosNull=false; 
	} 

	/**
	 * Rellena el campo idSecuencialElementos a null. ***Establece el valor del campo idSecuencialElementos. 
	 * 
	 */
	public void setNullIdSecuencialElementos()
	{ 
		idSecuencialElementos=(long)0; 
		idSecuencialElementosModified=true; 
		idSecuencialElementosNull=true; 
	} 

	/**
	 * Devuelve la suma de los valores posibles para el campo idSecuencialElementos. 
	 * 
	 * @param _connection 	Connection 
	 * @param _where 		String 
	 * @exception 			SQLException 
	 */
   	public static double sumIdSecuencialElementos(Connection _connection, String _where )
	 throws SQLException 
	{
	   	return CenopeDegeIngeVariacion.sumByCriteria(_connection,_where,"ID_SECUENCIAL_ELEMENTOS");
	}

	/**
	 * Indica si el campo idSecuencialElementos es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullIdSecuencialElementos()
	{ 
		return idSecuencialElementosNull;
	}

  	/**
	 * Devuelve el valor del campo funcion. 
	 * 
	 */  	
	public String getFuncion()	
	{ 
		if (funcion == null)
			return "";
		if (funcion.equals("null"))
			return "";
		return this.funcion;
	} 

  	/**
	 * Establece el valor del campo funcion. 
	 * 
	 */
	public void setFuncion(String _funcion) 
	{ 
		funcion=_funcion; 
		funcionModified=true; 
		funcionNull=funcion==null; 
	} 

	/**
	 * Rellena el campo funcion a null. ***Establece el valor del campo funcion. 
	 * 
	 */
	public void setNullFuncion()
	{ 
		funcion=null; 
		funcionModified=true; 
		funcionNull=true; 
	} 

	/**
	 * Indica si el campo funcion es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullFuncion()
	{ 
		return funcionNull;
	}

  	/**
	 * Devuelve el valor del campo idAplicacion. 
	 * 
	 */  	
	public long getIdAplicacion()	
	{ 
		return this.idAplicacion;
	} 

  	/**
	 * Establece el valor del campo idAplicacion. 
	 * 
	 */
	public void setIdAplicacion(long _idAplicacion) 
	{ 
		idAplicacion=_idAplicacion; 
		idAplicacionModified=true; 
		idAplicacionNull=false; 
	} 

	/**
	 * Rellena el campo idAplicacion a null. ***Establece el valor del campo idAplicacion. 
	 * 
	 */
	public void setNullIdAplicacion()
	{ 
		idAplicacion=(long)0; 
		idAplicacionModified=true; 
		idAplicacionNull=true; 
	} 

	/**
	 * Devuelve la suma de los valores posibles para el campo idAplicacion. 
	 * 
	 * @param _connection 	Connection 
	 * @param _where 		String 
	 * @exception 			SQLException 
	 */
   	public static double sumIdAplicacion(Connection _connection, String _where )
	 throws SQLException 
	{
	   	return CenopeDegeIngeVariacion.sumByCriteria(_connection,_where,"ID_APLICACION");
	}

	/**
	 * Indica si el campo idAplicacion es null, ***o no se define su valor 
	 * 
	 */
	public boolean isNullIdAplicacion()
	{ 
		return idAplicacionNull;
	}

	/**
	 * Realiza una copia de los datos en la clase 
	 * 
	 * @return           Una instancia de CenopeDegeIngeVariacion con los datos copiados 
	 */
	public CenopeDegeIngeVariacion copy()
	{ 
		CenopeDegeIngeVariacion newObj= new CenopeDegeIngeVariacion();

		if (idVariacionNull)
			newObj.setNullIdVariacion();
		else
		    newObj.setIdVariacion( getIdVariacion());
	
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
		    newObj.setUpdateProgram( getUpdateProgram());
	
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
		    newObj.setUpdateUser( getUpdateUser());
	
		if (createDateTsNull)
			newObj.setNullCreateDateTs();
		else
		    newObj.setCreateDateTs( getCreateDateTs());
	
		if (updateDateTsNull)
			newObj.setNullUpdateDateTs();
		else
		    newObj.setUpdateDateTs( getUpdateDateTs());
	
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
		    newObj.setOptimistLock( getOptimistLock());
	
		if (tipoVariacionNull)
			newObj.setNullTipoVariacion();
		else
		    newObj.setTipoVariacion( getTipoVariacion());
	
		if (idIndispPianifNull)
			newObj.setNullIdIndispPianif();
		else
		    newObj.setIdIndispPianif( getIdIndispPianif());
	
		if (idIndispRealeNull)
			newObj.setNullIdIndispReale();
		else
		    newObj.setIdIndispReale( getIdIndispReale());
	
		if (relazionePianifRealeNull)
			newObj.setNullRelazionePianifReale();
		else
		    newObj.setRelazionePianifReale( getRelazionePianifReale());
	
		if (gruppoNull)
			newObj.setNullGruppo();
		else
		    newObj.setGruppo( getGruppo());
	
		if (dataInizioTsNull)
			newObj.setNullDataInizioTs();
		else
		    newObj.setDataInizioTs( getDataInizioTs());
	
		if (dataFineTsNull)
			newObj.setNullDataFineTs();
		else
		    newObj.setDataFineTs( getDataFineTs());
	
		if (statoNull)
			newObj.setNullStato();
		else
		    newObj.setStato( getStato());
	
		if (potenzaDisponibileNull)
			newObj.setNullPotenzaDisponibile();
		else
		    newObj.setPotenzaDisponibile( getPotenzaDisponibile());
	
		if (idFileNull)
			newObj.setNullIdFile();
		else
		    newObj.setIdFile( getIdFile());
	
		if (esitoInvioNull)
			newObj.setNullEsitoInvio();
		else
		    newObj.setEsitoInvio( getEsitoInvio());
	
		if (idSecuencialElementosNull)
			newObj.setNullIdSecuencialElementos();
		else
		    newObj.setIdSecuencialElementos( getIdSecuencialElementos());
	
		if (funcionNull)
			newObj.setNullFuncion();
		else
		    newObj.setFuncion( getFuncion());
	
		if (idAplicacionNull)
			newObj.setNullIdAplicacion();
		else
		    newObj.setIdAplicacion( getIdAplicacion());
	
		return newObj;
	}

	/**
	 * Limpia todos los modificados, manteniendo los valores de los campos.
	 * 
	 */
	protected void resetModifiedFlags()
	{ 
		idVariacionModified=false; 
		updateProgramModified=false; 
		updateUserModified=false; 
		createDateTsModified=false; 
		updateDateTsModified=false; 
		optimistLockModified=false; 
		tipoVariacionModified=false; 
		idIndispPianifModified=false; 
		idIndispRealeModified=false; 
		relazionePianifRealeModified=false; 
		gruppoModified=false; 
		dataInizioTsModified=false; 
		dataFineTsModified=false; 
		statoModified=false; 
		potenzaDisponibileModified=false; 
		idFileModified=false; 
		esitoInvioModified=false; 
		idSecuencialElementosModified=false; 
		funcionModified=false; 
		idAplicacionModified=false; 
	}

	/**
	 * Activa todos los campos para ser modificados. 
	 * 
	 */
	protected void setModifiedFlags()
	{ 
		idVariacionModified=true; 
		updateProgramModified=true; 
		updateUserModified=true; 
		createDateTsModified=true; 
		updateDateTsModified=true; 
		optimistLockModified=true; 
		tipoVariacionModified=true; 
		idIndispPianifModified=true; 
		idIndispRealeModified=true; 
		relazionePianifRealeModified=true; 
		gruppoModified=true; 
		dataInizioTsModified=true; 
		dataFineTsModified=true; 
		statoModified=true; 
		potenzaDisponibileModified=true; 
		idFileModified=true; 
		esitoInvioModified=true; 
		idSecuencialElementosModified=true; 
		funcionModified=true; 
		idAplicacionModified=true; 
	}

	/**
	 * Almacena el objeto en la base de datos. 
	 * 
	 */
    public boolean insert(Connection _connection)
     throws SQLException
	{
		StringBuffer strColumns;
		StringBuffer strValues;
		strColumns = new StringBuffer( 23 * 14 );
		strValues = new StringBuffer( 60 );
		char cFirstTime=' ';
		if (idVariacionModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_VARIACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (tipoVariacionModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("TIPO_VARIACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIndispPianifModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_INDISP_PIANIF");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIndispRealeModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_INDISP_REALE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (relazionePianifRealeModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("RELAZIONE_PIANIF_REALE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (gruppoModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("GRUPPO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (dataInizioTsModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DATA_INIZIO_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (dataFineTsModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("DATA_FINE_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (statoModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("STATO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (potenzaDisponibileModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("POTENZA_DISPONIBILE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idFileModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_FILE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (esitoInvioModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ESITO_INVIO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_SECUENCIAL_ELEMENTOS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (funcionModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FUNCION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idAplicacionModified) 
		{ 
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_APLICACION");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';

		StringBuffer strSentence= new StringBuffer(
				(100/2) + strColumns.length()+strValues.length()
				);

		strSentence. append ("INSERT INTO CENOPE_DEGE_INGE_VARIACION(");
		strSentence. append (strColumns);
		strSentence. append (") VALUES (");
		strSentence. append (strValues);
		strSentence. append (")");

		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps= _connection.prepareStatement(strSentence.toString());
			
			if (idVariacionModified) 
			{  
			    if (idVariacionNull)
			        ps.setNull(iIndex,Types.NUMERIC);
			    else ps.setLong(iIndex,idVariacion);
			    iIndex++;
			}
			if (updateProgramModified) 
			{  
			    if (updateProgramNull)
			        ps.setNull(iIndex,Types.VARCHAR);
			    else ps.setString(iIndex,updateProgram);
			    iIndex++;
			}
			if (updateUserModified) 
			{  
			    if (updateUserNull)
			        ps.setNull(iIndex,Types.VARCHAR);
			    else ps.setString(iIndex,updateUser);
			    iIndex++;
			}
			if (createDateTsModified)  
			{  
			    if (createDateTsNull)
			        ps.setNull(iIndex,Types.TIMESTAMP);
			    else ps.setTimestamp(iIndex,createDateTs);
			    iIndex++;
			}
			if (updateDateTsModified)  
			{  
			    if (updateDateTsNull)
			        ps.setNull(iIndex,Types.TIMESTAMP);
			    else ps.setTimestamp(iIndex,updateDateTs);
			    iIndex++;
			}
			if (tipoVariacionModified) 
			{  
			    if (tipoVariacionNull)
			        ps.setNull(iIndex,Types.VARCHAR);
			    else ps.setString(iIndex,tipoVariacion);
			    iIndex++;
			}
			if (idIndispPianifModified) 
			{  
			    if (idIndispPianifNull)
			        ps.setNull(iIndex,Types.VARCHAR);
			    else ps.setString(iIndex,idIndispPianif);
			    iIndex++;
			}
			if (idIndispRealeModified) 
			{  
			    if (idIndispRealeNull)
			        ps.setNull(iIndex,Types.VARCHAR);
			    else ps.setString(iIndex,idIndispReale);
			    iIndex++;
			}
			if (relazionePianifRealeModified) 
			{  
			    if (relazionePianifRealeNull)
			        ps.setNull(iIndex,Types.VARCHAR);
			    else ps.setString(iIndex,relazionePianifReale);
			    iIndex++;
			}
			if (gruppoModified) 
			{  
			    if (gruppoNull)
			        ps.setNull(iIndex,Types.VARCHAR);
			    else ps.setString(iIndex,gruppo);
			    iIndex++;
			}
			if (dataInizioTsModified)  
			{  
			    if (dataInizioTsNull)
			        ps.setNull(iIndex,Types.TIMESTAMP);
			    else ps.setTimestamp(iIndex,dataInizioTs);
			    iIndex++;
			}
			if (dataFineTsModified)  
			{  
			    if (dataFineTsNull)
			        ps.setNull(iIndex,Types.TIMESTAMP);
			    else ps.setTimestamp(iIndex,dataFineTs);
			    iIndex++;
			}
			if (statoModified) 
			{  
			    if (statoNull)
			        ps.setNull(iIndex,Types.VARCHAR);
			    else ps.setString(iIndex,stato);
			    iIndex++;
			}
			if (potenzaDisponibileModified)
			{  
			    if (potenzaDisponibileNull)
			        ps.setNull(iIndex,Types.DOUBLE);
			    else ps.setDouble(iIndex,potenzaDisponibile);
			    iIndex++;
			}
			if (idFileModified) 
			{  
			    if (idFileNull)
			        ps.setNull(iIndex,Types.NUMERIC);
			    else ps.setLong(iIndex,idFile);
			    iIndex++;
			}
			if (esitoInvioModified) 
			{  
			    if (esitoInvioNull)
			        ps.setNull(iIndex,Types.VARCHAR);
			    else ps.setString(iIndex,esitoInvio);
			    iIndex++;
			}
			if (idSecuencialElementosModified) 
			{  
			    if (idSecuencialElementosNull)
			        ps.setNull(iIndex,Types.NUMERIC);
			    else ps.setLong(iIndex,idSecuencialElementos);
			    iIndex++;
			}
			if (funcionModified) 
			{  
			    if (funcionNull)
			        ps.setNull(iIndex,Types.VARCHAR);
			    else ps.setString(iIndex,funcion);
			    iIndex++;
			}
			if (idAplicacionModified) 
			{  
			    if (idAplicacionNull)
			        ps.setNull(iIndex,Types.NUMERIC);
			    else ps.setLong(iIndex,idAplicacion);
			    iIndex++;
			}

				ps.setLong(iIndex, 1);
				setOptimistLock(1);
			
			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null) 
				ps.close();
		}
	
		resetModifiedFlags();
		return true;
	}

	/**
	 * Almacena todos los campos del objeto en la base de datos.
	 * 
	 */
    public boolean insertAll(Connection _connection)
     throws SQLException
	{
		PreparedStatement ps=null;
		int iIndex=1;
		try
		{
			ps= _connection.prepareStatement(SQL_INSERT_ALL);
			
		    if (idVariacionNull)
		        ps.setNull(iIndex,Types.NUMERIC);
		    else ps.setLong(iIndex,idVariacion);
		    iIndex++;			
		    if (updateProgramNull)
		        ps.setNull(iIndex,Types.VARCHAR);
		    else ps.setString(iIndex,updateProgram);
		    iIndex++;			
		    if (updateUserNull)
		        ps.setNull(iIndex,Types.VARCHAR);
		    else ps.setString(iIndex,updateUser);
		    iIndex++;			
		    if (createDateTsNull)
		        ps.setNull(iIndex,Types.TIMESTAMP);
		    else ps.setTimestamp(iIndex,new Timestamp(createDateTs.getTime()));
		    iIndex++;			
		    if (updateDateTsNull)
		        ps.setNull(iIndex,Types.TIMESTAMP);
		    else ps.setTimestamp(iIndex,new Timestamp(updateDateTs.getTime()));
		    iIndex++;			
		    if (tipoVariacionNull)
		        ps.setNull(iIndex,Types.VARCHAR);
		    else ps.setString(iIndex,tipoVariacion);
		    iIndex++;			
		    if (idIndispPianifNull)
		        ps.setNull(iIndex,Types.VARCHAR);
		    else ps.setString(iIndex,idIndispPianif);
		    iIndex++;			
		    if (idIndispRealeNull)
		        ps.setNull(iIndex,Types.VARCHAR);
		    else ps.setString(iIndex,idIndispReale);
		    iIndex++;			
		    if (relazionePianifRealeNull)
		        ps.setNull(iIndex,Types.VARCHAR);
		    else ps.setString(iIndex,relazionePianifReale);
		    iIndex++;			
		    if (gruppoNull)
		        ps.setNull(iIndex,Types.VARCHAR);
		    else ps.setString(iIndex,gruppo);
		    iIndex++;			
		    if (dataInizioTsNull)
		        ps.setNull(iIndex,Types.TIMESTAMP);
		    else ps.setTimestamp(iIndex,new Timestamp(dataInizioTs.getTime()));
		    iIndex++;			
		    if (dataFineTsNull)
		        ps.setNull(iIndex,Types.TIMESTAMP);
		    else ps.setTimestamp(iIndex,new Timestamp(dataFineTs.getTime()));
		    iIndex++;			
		    if (statoNull)
		        ps.setNull(iIndex,Types.VARCHAR);
		    else ps.setString(iIndex,stato);
		    iIndex++;			
		    if (potenzaDisponibileNull)
		        ps.setNull(iIndex,Types.DOUBLE);
		    else ps.setDouble(iIndex,potenzaDisponibile);
		    iIndex++;			
		    if (idFileNull)
		        ps.setNull(iIndex,Types.NUMERIC);
		    else ps.setLong(iIndex,idFile);
		    iIndex++;			
		    if (esitoInvioNull)
		        ps.setNull(iIndex,Types.VARCHAR);
		    else ps.setString(iIndex,esitoInvio);
		    iIndex++;			
		    if (idSecuencialElementosNull)
		        ps.setNull(iIndex,Types.NUMERIC);
		    else ps.setLong(iIndex,idSecuencialElementos);
		    iIndex++;			
		    if (funcionNull)
		        ps.setNull(iIndex,Types.VARCHAR);
		    else ps.setString(iIndex,funcion);
		    iIndex++;			
		    if (idAplicacionNull)
		        ps.setNull(iIndex,Types.NUMERIC);
		    else ps.setLong(iIndex,idAplicacion);
		    iIndex++;			
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
		
			ps.executeUpdate();
		}
		finally
		{
			if (ps!=null) 
				ps.close();
		}
	
		resetModifiedFlags();
		return true;

	}

	/**
	 * Actualiza el objeto en la base de datos. 
	 * 
	 */
    public boolean update(Connection _connection)
     throws SQLException, GcgcCorruptedRegisterException
	{
		boolean hasColumnToUpdate;
		StringBuffer strSet = new StringBuffer( 362 );

		hasColumnToUpdate=false;
		long lNextOptimistLock=1;
		char cFirstTime=' ';
		if(idVariacionModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("ID_VARIACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(updateProgramModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(updateUserModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(createDateTsModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(updateDateTsModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(tipoVariacionModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("TIPO_VARIACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(idIndispPianifModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP_PIANIF");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(idIndispRealeModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP_REALE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(relazionePianifRealeModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("RELAZIONE_PIANIF_REALE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(gruppoModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("GRUPPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(dataInizioTsModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("DATA_INIZIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(dataFineTsModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("DATA_FINE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(statoModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("STATO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(potenzaDisponibileModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("POTENZA_DISPONIBILE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(idFileModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("ID_FILE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(esitoInvioModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("ESITO_INVIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(idSecuencialElementosModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("ID_SECUENCIAL_ELEMENTOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(funcionModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("FUNCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
		if(idAplicacionModified)
		{ 
			strSet.append(cFirstTime);
			strSet.append("ID_APLICACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate=true;
		}
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");


		if(hasColumnToUpdate)
		{
			StringBuffer strSentence;
			strSentence= new StringBuffer(
					79 + strSet.length()
					);
	
			strSentence.append("UPDATE CENOPE_DEGE_INGE_VARIACION SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ");
			strSentence.append("ID_VARIACION");
			strSentence.append("=? AND ");
			strSentence.append("OPTIMIST_LOCK");
			strSentence.append("=?");
	
			PreparedStatement psUpdate=null;
			int iIndex=1;

			try
			{
				psUpdate=_connection.prepareStatement(strSentence.toString());
				
				if(idVariacionModified){ 
				    if (idVariacionNull)
				        psUpdate.setNull(iIndex,Types.NUMERIC);
				    else psUpdate.setLong(iIndex,idVariacion);
				    iIndex++;
				}
				if(updateProgramModified){ 
				    if (updateProgramNull)
				        psUpdate.setNull(iIndex,Types.VARCHAR);
				    else psUpdate.setString(iIndex,updateProgram);
				    iIndex++;
				}
				if(updateUserModified){ 
				    if (updateUserNull)
				        psUpdate.setNull(iIndex,Types.VARCHAR);
				    else psUpdate.setString(iIndex,updateUser);
				    iIndex++;
				}
				if(createDateTsModified) { 
				    if (createDateTsNull)
				        psUpdate.setNull(iIndex,Types.TIMESTAMP);
				    else psUpdate.setTimestamp(iIndex,createDateTs);
				    iIndex++;
				}
				if(updateDateTsModified) { 
				    if (updateDateTsNull)
				        psUpdate.setNull(iIndex,Types.TIMESTAMP);
				    else psUpdate.setTimestamp(iIndex,updateDateTs);
				    iIndex++;
				}
				if(tipoVariacionModified){ 
				    if (tipoVariacionNull)
				        psUpdate.setNull(iIndex,Types.VARCHAR);
				    else psUpdate.setString(iIndex,tipoVariacion);
				    iIndex++;
				}
				if(idIndispPianifModified){ 
				    if (idIndispPianifNull)
				        psUpdate.setNull(iIndex,Types.VARCHAR);
				    else psUpdate.setString(iIndex,idIndispPianif);
				    iIndex++;
				}
				if(idIndispRealeModified){ 
				    if (idIndispRealeNull)
				        psUpdate.setNull(iIndex,Types.VARCHAR);
				    else psUpdate.setString(iIndex,idIndispReale);
				    iIndex++;
				}
				if(relazionePianifRealeModified){ 
				    if (relazionePianifRealeNull)
				        psUpdate.setNull(iIndex,Types.VARCHAR);
				    else psUpdate.setString(iIndex,relazionePianifReale);
				    iIndex++;
				}
				if(gruppoModified){ 
				    if (gruppoNull)
				        psUpdate.setNull(iIndex,Types.VARCHAR);
				    else psUpdate.setString(iIndex,gruppo);
				    iIndex++;
				}
				if(dataInizioTsModified) { 
				    if (dataInizioTsNull)
				        psUpdate.setNull(iIndex,Types.TIMESTAMP);
				    else psUpdate.setTimestamp(iIndex,dataInizioTs);
				    iIndex++;
				}
				if(dataFineTsModified) { 
				    if (dataFineTsNull)
				        psUpdate.setNull(iIndex,Types.TIMESTAMP);
				    else psUpdate.setTimestamp(iIndex,dataFineTs);
				    iIndex++;
				}
				if(statoModified){ 
				    if (statoNull)
				        psUpdate.setNull(iIndex,Types.VARCHAR);
				    else psUpdate.setString(iIndex,stato);
				    iIndex++;
				}
				if(potenzaDisponibileModified){
				    if (potenzaDisponibileNull)
				        psUpdate.setNull(iIndex,Types.DOUBLE);
				    else psUpdate.setDouble(iIndex,potenzaDisponibile);
				    iIndex++;
				}
				if(idFileModified){ 
				    if (idFileNull)
				        psUpdate.setNull(iIndex,Types.NUMERIC);
				    else psUpdate.setLong(iIndex,idFile);
				    iIndex++;
				}
				if(esitoInvioModified){ 
				    if (esitoInvioNull)
				        psUpdate.setNull(iIndex,Types.VARCHAR);
				    else psUpdate.setString(iIndex,esitoInvio);
				    iIndex++;
				}
				if(idSecuencialElementosModified){ 
				    if (idSecuencialElementosNull)
				        psUpdate.setNull(iIndex,Types.NUMERIC);
				    else psUpdate.setLong(iIndex,idSecuencialElementos);
				    iIndex++;
				}
				if(funcionModified){ 
				    if (funcionNull)
				        psUpdate.setNull(iIndex,Types.VARCHAR);
				    else psUpdate.setString(iIndex,funcion);
				    iIndex++;
				}
				if(idAplicacionModified){ 
				    if (idAplicacionNull)
				        psUpdate.setNull(iIndex,Types.NUMERIC);
				    else psUpdate.setLong(iIndex,idAplicacion);
				    iIndex++;
				}
				
				// El bloqueo optimista vuelve a 1 al llegar a 99
				if (optimistLock<99)
					lNextOptimistLock=optimistLock + 1;
				else
					lNextOptimistLock=1;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idVariacion);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				
				if (psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_INGE_VARIACION");
			}
			finally
			{
				if (psUpdate!=null) 
					psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Elimina un registro de la base de datos. 
	 * 
	 */
    public boolean delete(Connection _connection)
     throws SQLException,GcgcCorruptedRegisterException
	{
		PreparedStatement ps=null;
		int iIndex=1;

		try
		{
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idVariacion);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_INGE_VARIACION");
		}
		finally
		{
			if (ps!=null)	
				ps.close();
		}
		setModifiedFlags();

		return true;
	}

	/**
	 * Obtiene un registro de la base de datos. 
	 * 
	 */
    public static CenopeDegeIngeVariacion read(Connection _connection, 
		long _idVariacion)
     throws SQLException
	{
        CenopeDegeIngeVariacion refCenopeDegeIngeVariacion=new CenopeDegeIngeVariacion();
    	PreparedStatement ps=null;
    	int iIndex=1;
    
    	ps=_connection.prepareStatement(SQL_READ);
    	ps.setLong(iIndex, _idVariacion);
    	iIndex++;
    
    	ResultSet rs=ps.executeQuery();
    
    	if (rs.next())
    	{		
    	    refCenopeDegeIngeVariacion.loadResultSet(rs);
    	}
    	else
    	{		
    	    refCenopeDegeIngeVariacion=null;
    	}
    	
    	ps.close();
    	return refCenopeDegeIngeVariacion;
	}

	/**
	 * Rellena el objeto con los campos del ResultSet. 
	 * @param _rs                 the result set
	 * @exception SQLException
	 * 
	 */
    public void loadResultSet(java.sql.ResultSet _rs)
     throws SQLException
	{
	  
	    idVariacion=_rs.getLong("ID_VARIACION");
	    idVariacionNull=_rs.wasNull();
	    updateProgram=_rs.getString("UPDATE_PROGRAM");
	    updateProgramNull=_rs.wasNull();
	    updateUser=_rs.getString("UPDATE_USER");
	    updateUserNull=_rs.wasNull();
		if( _rs.getTimestamp("CREATE_DATE_TS")!=null)
		    createDateTs=_rs.getTimestamp("CREATE_DATE_TS");
		else
		    createDateTs=null;
		createDateTsNull=_rs.wasNull();
		if( _rs.getTimestamp("UPDATE_DATE_TS")!=null)
		    updateDateTs=_rs.getTimestamp("UPDATE_DATE_TS");
		else
		    updateDateTs=null;
		updateDateTsNull=_rs.wasNull();
	    optimistLock=_rs.getLong("OPTIMIST_LOCK");
	    optimistLockNull=_rs.wasNull();
	    tipoVariacion=_rs.getString("TIPO_VARIACION");
	    tipoVariacionNull=_rs.wasNull();
	    idIndispPianif=_rs.getString("ID_INDISP_PIANIF");
	    idIndispPianifNull=_rs.wasNull();
	    idIndispReale=_rs.getString("ID_INDISP_REALE");
	    idIndispRealeNull=_rs.wasNull();
	    relazionePianifReale=_rs.getString("RELAZIONE_PIANIF_REALE");
	    relazionePianifRealeNull=_rs.wasNull();
	    gruppo=_rs.getString("GRUPPO");
	    gruppoNull=_rs.wasNull();
		if( _rs.getTimestamp("DATA_INIZIO_TS")!=null)
		    dataInizioTs=_rs.getTimestamp("DATA_INIZIO_TS");
		else
		    dataInizioTs=null;
		dataInizioTsNull=_rs.wasNull();
		if( _rs.getTimestamp("DATA_FINE_TS")!=null)
		    dataFineTs=_rs.getTimestamp("DATA_FINE_TS");
		else
		    dataFineTs=null;
		dataFineTsNull=_rs.wasNull();
	    stato=_rs.getString("STATO");
	    statoNull=_rs.wasNull();
 		potenzaDisponibile=_rs.getDouble("POTENZA_DISPONIBILE");
		potenzaDisponibileNull=_rs.wasNull();
	    idFile=_rs.getLong("ID_FILE");
	    idFileNull=_rs.wasNull();
	    esitoInvio=_rs.getString("ESITO_INVIO");
	    esitoInvioNull=_rs.wasNull();
	    idSecuencialElementos=_rs.getLong("ID_SECUENCIAL_ELEMENTOS");
	    idSecuencialElementosNull=_rs.wasNull();
	    funcion=_rs.getString("FUNCION");
	    funcionNull=_rs.wasNull();
	    idAplicacion=_rs.getLong("ID_APLICACION");
	    idAplicacionNull=_rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Busca segun los criterios. 
	 * 
	 */
    public static Vector search(Connection _connection, String _where, String _sort)
     throws SQLException
     {
		String query="SELECT * FROM CENOPE_DEGE_INGE_VARIACION ";

		if (( _where!= null) && (_where.trim().length()>0))
			query+="WHERE "+_where+ " ";
		if (( _sort!= null) && (_sort.trim().length()>0))
			query+=" ORDER BY " + _sort+ " ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		Vector myCenopeDegeIngeVariaciones=new Vector();
		while (ls_rs.next())
		{
			CenopeDegeIngeVariacion myCenopeDegeIngeVariacion=new CenopeDegeIngeVariacion();
			myCenopeDegeIngeVariacion.loadResultSet(ls_rs);
			myCenopeDegeIngeVariaciones.addElement(myCenopeDegeIngeVariacion);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeDegeIngeVariaciones;
	}

	/**
	 * Busca segun los criterios. 
	 * 
	 */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
     throws SQLException
     {
		String query="SELECT * FROM CENOPE_DEGE_INGE_VARIACION ";

		if (( _where!= null) && (_where.trim().length()>0))
			query+="WHERE "+_where+ " ";
		if (( _sort!= null) && (_sort.trim().length()>0))
			query+=" ORDER BY " + _sort+ " ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		ISQLIterator itCenopeDegeIngeVariaciones=new SQLIterator(ls_rs);
		
		return itCenopeDegeIngeVariaciones;
	}


	/**
	 * Cuenta los registros que devuelve la busqueda. 
	 * 
	 */
    public static long countByCriteria(Connection _connection, String _where )
        throws SQLException
     {
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_INGE_VARIACION ";

		if (( _where!= null) && (_where.trim().length()>0))
			query+="WHERE "+_where+ " ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		ls_rs.next();

		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Devuelve la suma de la columna indicada segun los criterios. 
	 * 
	 */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
     {
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_DEGE_INGE_VARIACION ";

		if (( _where!= null) && (_where.trim().length()>0))
			query+="WHERE "+_where+ " ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		ls_rs.next();

		double ld_sumatory=ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Aplica la funcion indicada a la columna segun los criterios. 
	 * 
	 */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws SQLException
     {
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_DEGE_INGE_VARIACION ";

		if (( _where!= null) && (_where.trim().length()>0))
			query+="WHERE "+_where+ " ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);

		Object obj_result=null;
		if (ls_rs.next()) 
		{
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result= new Double (((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result=new Date(((Timestamp)obj_result).getTime());
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Devuelve el maximo de la columna indicada segun los criterios. 
	 * 
	 */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
     {
		return CenopeDegeIngeVariacion.functionByCriteria(_connection,_where,_columnName,"MAX");
	}

    /**
	 * Devuelve el minimo de la columna indicada segun los criterios. 
	 * 
	 */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException
     {
		return CenopeDegeIngeVariacion.functionByCriteria(_connection,_where,_columnName,"MIN");
	}

    /**
	 * Obtiene un id nuevo. 
	 * 
	 */
    public void newId(Connection _connection)
    	throws SQLException {
        setIdVariacion(SequenceGeneratorManager.getInstance().getDefaultGenerator()
        	    .getSequence("cenope_seq_dege_inge_variacion", this.getClass().getName(), _connection));
    }

    /**
	 * Obtiene un id nuevo. 
	 * 
	 */
    public void newId()
    	throws SQLException {
        Connection conn = null;
		Pool refPool = Pool.getInstance();
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if (conn!=null) refPool.freeConnection(conn);
        }
    }

	/**
	 * Clase interna para implementar el iterador con el fin de evitar desbordamiento
	 * en memoria con el caso de consultas masivas
	 * 
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
	
		public SQLIterator( ResultSet _rs ) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
	
		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;	
		}
		
		public Object next() throws SQLException
		{
			if ( hasNext() )
			{
				CenopeDegeIngeVariacion myCenopeDegeIngeVariacion=new CenopeDegeIngeVariacion();
				myCenopeDegeIngeVariacion.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDegeIngeVariacion;
			}
			else
				throw new NoSuchElementException();
		}
		
		@Override
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	
	}

}
