/*
 * Timer task whose manejarEvento takes a pooled connection for the OPE profile and reads reference
 * parameter 1818 to decide whether the visual discharges process is active. When it is active, it
 * sends the current status to the web portal through CenOpeVisualDischargesHelper. A
 * CenRqHeaderData object bundles the connection with the user, language, country and profile for
 * the helpers. In the finally block, an opened connection is rolled back and handed back to the
 * pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.operacion.helper.CenOpeVisualDischargesHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeBackgroundVisualDischarges extends CenOpeTimer
{
	/**
	 * Keys into the error bundle: the first tags a failed activation lookup and the second tags
	 * SQL failures; each is passed with its localized text and code -100 to Exception_helper.
	 */
	private static final	String	CEN_ERR_EXECUTING_METHOD	= "ErrorWhileExecutingMethod";
	private static final	String	CEN_ERR_OPERATING_QSYSTEM	= "ErrorWhileOperatingQuerySystem";

	private static final long   _REF_COD_PARAM_DEVI_ACTIVATION_FLAG              = 1818;  // ACTIVACION DESCARGOS
  /**
   * This is the only value treated as inactive; any other parameter value, such as 1 or 2, makes
   * manejarEvento send the status.
   */
  private static final long   _DEVI_NOT_ACTIVE                                 = 0;

	public CenOpeBackgroundVisualDischarges()
	{
		super();

		try
		{
			// If the profile name cannot be read, the error is only logged and construction
			// carries on, so the name below is still set.
			setDB(CenFilePropertiesHelper.getProfileNameOPE(errorBundle));
		}
		catch( CenBusinessRuleException brExc )
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + brExc.toString() + "]");
		}

		setName(this.getClass().getName());

		liberarConexiones();
	}

  @Override
	public void manejarEvento() throws InterruptedException
	{
		String						szDB			= null;
		Pool							dbPool		= null;
		Connection				conn			= null;
		ResourceBundle		errorBundle = null;
		CenRqHeaderData		stHeader	= null;
    long              lActive   = 0;

		try
		{
			logInstance.detail("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Inicio del m\u00e9todo manejarEvento (Descargos Visuales)");

			// The bundle is built on each call from the current language and country, and the
			// catch blocks cast it to CenOpeResourceBundle to get message texts.
			errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(getLanguage().getLanguageCode(), getCountry().getCountryCode()));

			szDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

			dbPool = Pool.getInstance();

			conn = dbPool.getConnection(szDB, this.getClass().getName());

			logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Conexi\u00f3n a BBDD obtenida");

			// With autocommit off, any work done through this connection stays open until the
			// finally block, which rolls it back.
			conn.setAutoCommit(false);

			// The header's language and country codes select the parameter text below, and the
			// whole header is passed to the helper.
			stHeader	= new CenRqHeaderData();

			stHeader.setConn(conn);
			stHeader.setUser(usuario);
			stHeader.setLanguage(language);
			stHeader.setProfile(profile);
			stHeader.setCountry(country);

			logInstance.trace("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Clases Headers obtenidas");

      // primero debemos obtener el flag de funcionamiento del Demonio
      try
      {
        // If this lookup or its conversion throws, lActive keeps its initial 0, so the send step
        // below is skipped for this run.
        lActive= Long.valueOf(CenBdiRefCodParamHelper.getRefCodeParam(stHeader.getConn(),
                                                                      _REF_COD_PARAM_DEVI_ACTIVATION_FLAG,
                                                                      stHeader.getLanguage().getLanguageCode(),
                                                                      stHeader.getCountry().getCountryCode()));
        logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Funcionamiento del Demonio de Descargos:[" +
                          (lActive==_DEVI_NOT_ACTIVE ? "INACTIVO" : "ACTIVO") + "]");
      }
      catch(Throwable excpt)
      {
        logInstance.warning("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error al obtener la " +
                            "Activaci\u00f3n del Demonio de " + " Descargos. El Demonio se queda [INACTIVO]");
        // el error es warning y el demonio se inactiva
        Exception_helper.convertToCenBusinessRuleException(excpt, -100, CEN_ERR_EXECUTING_METHOD, ((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_EXECUTING_METHOD));

      }

      //en caso de que se encuentre activo
      if (lActive!=_DEVI_NOT_ACTIVE)
      {
        CenOpeVisualDischargesHelper.sendCurrentStatusToWebPortal(stHeader, errorBundle);

        logInstance.trace("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: Datos enviados.");
      }

        logInstance.detail("["+(new
                                Timestamp(System.currentTimeMillis())).toString()+"]: Saliendo del m\u00e9todo manejarEvento " +
                           "(Descargos Visuales). ");

    }
		catch( SQLException sqlExc )
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + sqlExc.toString() + "]");

			Exception_helper.convertToCenBusinessRuleException(sqlExc, -100, CEN_ERR_OPERATING_QSYSTEM, ((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_QSYSTEM));
		}
		catch( CenBusinessRuleException brExc )
		{
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + brExc.toString() + "]");
		}
		finally
		{
			try
			{
				// Rollback runs on success too, so the connection goes back to the pool with no
				// open transaction; conn is still null when getConnection failed.
				if(conn != null)
					conn.rollback();
			}
			catch( SQLException sqlExc )
			{
				logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error Liberando Conexi\u00f3n [" + sqlExc.toString() + "]");

				Exception_helper.convertToCenBusinessRuleException(sqlExc, -100, CEN_ERR_OPERATING_QSYSTEM, ((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_QSYSTEM));
			}

			// el pool no existe si fall\u00f3 la obtenci\u00f3n del perfil
			if(dbPool != null)
				dbPool.freeConnection(szDB, this.getClass().getName(), conn);

			conn = null;
		}
	}

  /**
   * There is nothing to release here, because the connection is taken and freed within each
   * manejarEvento call.
   */
  public void release()
  {
  }

  public boolean isDaemon()
  {
    return false;
  }
}
