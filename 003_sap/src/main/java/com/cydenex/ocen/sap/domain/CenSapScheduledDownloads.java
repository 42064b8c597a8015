/*
 * Handles create, modify and delete requests for scheduled download records stored through
 * CensapDescargasProgramadas. executeBusiness hands off to executeBusinessImpl, which runs
 * scheduledDownloads, commits the connection and stores an empty ResultDOMImpl that getResult
 * later returns. scheduledDownloads reads the action code from the request and sends it to alta,
 * modificacion or baja. Along the way it turns SQL, request-format and stale-version failures into
 * CenBusinessRuleException with code -100 and a bundle message. alta builds a fresh row at lock
 * version 1, while modificacion and baja first read the row by id and act only when the client's
 * lock version equals the stored one.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapDescargasProgramadas;
import com.cydenex.ocen.sap.servlets.CenBdiScheduledDownloadsRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenBdiScheduledDownloadsRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;

/**
 * Servicio que implementa la clase CenSapScheduledDownloads
 */
public class CenSapScheduledDownloads extends CenSapStandardService
{
  /**
   * Business error code given to every exception converted in this class; the not-found errors
   * raised in modificacion and baja use 100 instead.
   */
  private final static int _ERROR_BUSSINES_CODE = -100;
  /** Cono de error de formato XMl */
  private final static String _ERROR_XML = "InvalidRequestXMLFormat";
  /** Key que apunta a la clave que muestra el error de la base de datos */
  private final static String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
  /**
   * Passed as the trailing format argument, as the Integer 0, to each bundle message built in
   * scheduledDownloads.
   */
  private final static int _INPUT = 0;
  /**
   * Key que apunta a la clave que muestra el error de registro corrupto
   */
  private final static String _KEY_CORRUPTED_REGISTER = "CorruptedRegister";

  /**
   * Devuelve el resultado del negocio guardado en el ExecuteObject
   *
   * @param object ExecuteObject con el resultado
   * @return Objeto del resultado a dar
   */
  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
  {
    // Returns whatever executeBusinessImpl stored in its finally block: normally the empty
    // ResultDOMImpl, and null only if its constructor threw.
    return (Result) object.getBusinessObject();
  }

  /**
   * Ejecuta el servicio
   *
   * @exception CenBusinessRuleException
   *                Errores debidos a las reglas del buniess
   * @param object
   *            Execute Object
   */
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
  {
       // All work, including the commit, happens in executeBusinessImpl; exceptions it throws
       // reach the caller unchanged.
       executeBusinessImpl(object);
  }

  /**
   * Implementacion de executeBusiness
   *
   * @exception CenBusinessRuleException
   *                Errores debidos a las reglas del buniess
   * @param object
   *            ExecuteObject
   */
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
  {
    // Declared outside the try so the finally block can store it even when construction or the
    // business work fails.
    ResultDOMImpl resultado = null;

    try
    {
      // Nothing in this class adds content to the result, so a successful call answers with an
      // empty ResultDOMImpl.
      resultado = new ResultDOMImpl();

      scheduledDownloads(object, object.getRequest());
      // Reached only when scheduledDownloads returned, so work done before a failure is not
      // committed.
      object.commit();
    }
    catch (InvalidResult ex)
    {
      // Only InvalidResult is remapped here; CenBusinessRuleException from scheduledDownloads,
      // including not-found and converted database errors, passes straight through without a
      // commit.
      Log.getInstance().error(Exception_helper.getStackTrace(ex));
      // El formato del XML es incorrecto
      String keyErrorXML = _ERROR_XML;
      // Unlike the catches in scheduledDownloads, the bundle text is used as is, with no format
      // arguments.
      String errorXML = object.getBundleValue(keyErrorXML);

      throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
          keyErrorXML, errorXML);
    }
    finally
    {
      // Resultado busness
      object.setBusinessObject(resultado);
      // The business object is set in finally, so it is stored on success and also when an
      // exception is on its way out.
    }
  }

  /**
   * funcion para altas,bajas y modificaciones de las programaciones de SAP
   *
  */
  private void scheduledDownloads(ExecuteObject object, Request request) throws CenBusinessRuleException
  {
    try
    {
        // The cast to the DOM implementation raises ClassCastException for any other Request type,
        // and none of the catch blocks below handle it.
        ICenBdiScheduledDownloadsRequest objData = (CenBdiScheduledDownloadsRequestDOMImpl) request;

        // The caller's numeric id as a decimal string, e.g. 42 becomes "42"; alta and modificacion
        // store it as the last updating user, baja ignores it.
        String strUser = Long.toString(request.getUser().getId());

        // Codes are compared case-sensitively; a code other than "A", "M" or "B" matches no
        // branch, so nothing is written, yet executeBusinessImpl still commits and returns the
        // empty result.
        if (objData.getAccion().equals("A")) //Alta
        {
            alta(object, objData, strUser);
        }
        else if (objData.getAccion().equals("M")) //Modificacion
        {
            modificacion(object, objData, strUser);
        }
        else if (objData.getAccion().equals("B")) //Baja
        {
            // baja receives no user string; it only needs the id and lock version from the
            // request.
            baja(object, objData);
        }
    }
    catch (InvalidRequest ex)
    {
      // Only this catch logs the stack trace; the SQLException and corrupted-register catches
      // convert without logging.
      Log.getInstance().error(Exception_helper.getStackTrace(ex));

      // El formato del XML de entrada es incorrecto
      String keyErrorXML = _ERROR_XML;
      // The input-format message receives just _INPUT, while the two catches below also pass the
      // exception message first.
      String errorXML = String_helper.format(object.getBundleValue(keyErrorXML),
          new Integer(_INPUT));

      throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
          keyErrorXML, errorXML);
    }
    catch (SQLException ex)
    {
      // Error al teratar la informacon de la base de datos
      String keyDatabaseError =_KEY_DATABASE_ERROR;
      // The driver's message comes first and _INPUT second as arguments to the
      // ErrorWhileOperatingDatabase text; any SQLException from read, newId, insert, update or
      // delete lands here.
      String databaseError = String_helper.format(object.getBundleValue(keyDatabaseError),
          ex.getMessage(), new Integer(_INPUT));

      throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
          keyDatabaseError, databaseError);
    }
    catch (GcgcCorruptedRegisterException ex)
    {
      // El registro de la base de datos esta corrupto
      String keyCorruptedRegister = _KEY_CORRUPTED_REGISTER;
      // A stale lock version from modificacion or baja arrives here, carrying the message "No rows
      // updated in table CENSAP_DESCARGAS_PROGRAMADAS".
      String corruptedRegister = String_helper.format(object.getBundleValue(keyCorruptedRegister),
          ex.getMessage(), new Integer(_INPUT));

      throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
          keyCorruptedRegister, corruptedRegister);
    }
  }


  /**
   * Alta de la descarga programada
   *
  */
  private static void alta(ExecuteObject object, ICenBdiScheduledDownloadsRequest objData, String strUser)
    throws CenBusinessRuleException, SQLException, InvalidRequest
  {
      // newId assigns the key on the same connection that the insert at the end of this method
      // uses.
      CensapDescargasProgramadas descarga = new CensapDescargasProgramadas();
      descarga.newId(object.getConnection());

      // New rows start at lock version 1; modificacion and baja compare the client's version
      // against this stored value.
      descarga.setOptimistLock(1);

      descarga.setPeriodicidad(objData.getPeriodicidad());

      // activo is required here, since longValue is called without a null check. 1 gives true; any
      // other value, such as 0 or 2, gives false.
      if (objData.getActivo().longValue() == 1)
      {
          descarga.setActivo(true);
      }
      else
      {
          descarga.setActivo(false);
      }

      // From here, an optional field is set only when the request carries it, so an absent one
      // keeps the new entity's initial value; modificacion instead clears most absent fields.
      if (objData.getHoraDia() != null)
      {
          descarga.setHoraDia(objData.getHoraDia().longValue());
      }

      if (objData.getDiaSemana() != null)
      {
          descarga.setDiaSemana(objData.getDiaSemana());
      }

      if (objData.getDiaMes() != null)
      {
          descarga.setDiaMes(objData.getDiaMes().longValue());
      }

      if (objData.getMes() != null)
      {
          descarga.setMes(objData.getMes());
      }

      // tipoFecha, like tipoAcceso below, is copied without a null check, so a null from the
      // request is passed through as null.
      descarga.setTipoFecha(objData.getTipoFecha());

      if (objData.getFechaIni() != null)
      {
          // Rebuilds the date as java.sql.Date from its epoch milliseconds, keeping the same
          // instant.
          Date fechaIni = new Date(objData.getFechaIni().getTime());

          descarga.setFechaIni(fechaIni);
      }

      if (objData.getFechaFin() != null)
      {
          Date fechaFin = new Date(objData.getFechaFin().getTime());

          descarga.setFechaFin(fechaFin);
      }

      if (objData.getOffsetAnioD() != null)
      {
          descarga.setOffsetAnioDesde(objData.getOffsetAnioD().longValue());
      }

      if (objData.getOffsetMesD() != null)
      {
          descarga.setOffsetMesDesde(objData.getOffsetMesD().longValue());
      }

      if (objData.getOffsetDiaD() != null)
      {
          descarga.setOffsetDiaDesde(objData.getOffsetDiaD().longValue());
      }

      if (objData.getOffsetHoraD() != null)
      {
          descarga.setOffsetHoraDesde(objData.getOffsetHoraD().longValue());
      }

      if (objData.getOffsetMinD() != null)
      {
          descarga.setOffsetMinDesde(objData.getOffsetMinD().longValue());
      }

      if (objData.getTruncD() != null)
      {
          descarga.setTipoTruncDesde(objData.getTruncD());
      }

      if (objData.getOffsetAnioH() != null)
      {
          descarga.setOffsetAnioHasta(objData.getOffsetAnioH().longValue());
      }

      if (objData.getOffsetMesH() != null)
      {
          descarga.setOffsetMesHasta(objData.getOffsetMesH().longValue());
      }

      if (objData.getOffsetDiaH() != null)
      {
          descarga.setOffsetDiaHasta(objData.getOffsetDiaH().longValue());
      }

      if (objData.getOffsetHoraH() != null)
      {
          descarga.setOffsetHoraHasta(objData.getOffsetHoraH().longValue());
      }

      if (objData.getOffsetMinH() != null)
      {
          descarga.setOffsetMinHasta(objData.getOffsetMinH().longValue());
      }

      if (objData.getTruncH() != null)
      {
          descarga.setTipoTruncHasta(objData.getTruncH());
      }

      if (objData.getNombre() != null)
      {
          descarga.setNombreDescarga(objData.getNombre());
      }

      // concatFec and dependientes follow the same rule as activo: required, and true only for
      // exactly 1.
      if (objData.getConcatFec().longValue() == 1)
      {
          descarga.setConcatFecha(true);
      }
      else
      {
          descarga.setConcatFecha(false);
      }

      if (objData.getElementoDesc() != null)
      {
          descarga.setElementoDesc(objData.getElementoDesc());
      }

      if (objData.getElementoId() != null)
      {
          descarga.setElementoId(objData.getElementoId());
      }

      if (objData.getDependientes().longValue() == 1)
      {
          descarga.setDependientes(true);
      }
      else
      {
          descarga.setDependientes(false);
      }

      if (objData.getGrupoMedida() != null)
      {
          descarga.setGrupoMedida(objData.getGrupoMedida());
      }

      descarga.setTipoAcceso(objData.getTipoAcceso());

      if (objData.getCorreo() != null)
      {
          descarga.setCorreo(objData.getCorreo());
      }

      if (objData.getIdServidor() != null)
      {
          descarga.setIdServidor(objData.getIdServidor().longValue());
      }

      if (objData.getServidorExt() != null)
      {
          descarga.setServidorExt(objData.getServidorExt());
      }

      if (objData.getNombreMaquina() != null)
      {
          descarga.setNombreMaquina(objData.getNombreMaquina());
      }

      if (objData.getRutaAcceso() != null)
      {
          descarga.setRutaAcceso(objData.getRutaAcceso());
      }

      if (objData.getPuerto() != null)
      {
          descarga.setPuerto(objData.getPuerto().longValue());
      }

      if (objData.getUsuario() != null)
      {
          descarga.setUsuario(objData.getUsuario());
      }

      if (objData.getPassword() != null)
      {
          descarga.setPassword(objData.getPassword());
      }

      // enviarFich has three outcomes: absent leaves the entity untouched, 1 sets true, any other
      // value sets false.
      if (objData.getEnviarFich()!= null )
      {
          if (objData.getEnviarFich().longValue() == 1)
          {
              descarga.setEnviarFich(true);
          }
          else
          {
              descarga.setEnviarFich(false);
          }
      }

      if (objData.getEmailNotif()!= null )
      {
          descarga.setEmailNotif(objData.getEmailNotif());
      }

      // Records the caller as last updater before the single insert.
      descarga.setCodUsuarioAct(strUser);

      // Insert failures surface as SQLException, which scheduledDownloads maps to the database
      // error message.
      descarga.insert(object.getConnection());
  }

  /**
   * Modificación de la descarga programada
   *
  */
  private static void modificacion(ExecuteObject object, ICenBdiScheduledDownloadsRequest objData, String strUser)
    throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
  {
      CensapDescargasProgramadas descarga = CensapDescargasProgramadas.read(object.getConnection(), objData.getIdDescarga());
      // A missing row raises CenBusinessRuleException with code 100 and key RegisterNotFound, its
      // message formatted with e.g. "DESCARGAS_PROGRAMADAS: 15" for id 15; scheduledDownloads does
      // not catch this type, so it propagates unchanged.
      if (descarga == null)
        throw new CenBusinessRuleException(100, "RegisterNotFound",
            String_helper.format(object.getBundleValue("RegisterNotFound"), "DESCARGAS_PROGRAMADAS: " + objData.getIdDescarga()));

      // Optimistic lock check: fields are only copied when the version sent by the client equals
      // the stored one. A stale request is rejected with an error.
      if (objData.getOptimistLock().longValue() == descarga.getOptimistLock())
      {
          // Within this branch the request replaces the stored record: most optional fields, when
          // absent, are reset to 0 for numbers or null for text rather than left as they were.
          descarga.setPeriodicidad(objData.getPeriodicidad());

          // Same 1-means-true rule as alta; activo, concatFec and dependientes must be present.
          if (objData.getActivo().longValue() == 1)
          {
              descarga.setActivo(true);
          }
          else
          {
              descarga.setActivo(false);
          }

          if (objData.getHoraDia() != null)
          {
              descarga.setHoraDia(objData.getHoraDia().longValue());
          }
          else
          {
              // E.g. a request without horaDia stores 0, not the previous hour.
              descarga.setHoraDia(0);
          }

          if (objData.getDiaSemana() != null)
          {
              descarga.setDiaSemana(objData.getDiaSemana());
          }
          else
          {
              descarga.setDiaSemana(null);
          }

          if (objData.getDiaMes() != null)
          {
              descarga.setDiaMes(objData.getDiaMes().longValue());
          }
          else
          {
              descarga.setDiaMes(0);
          }

          if (objData.getMes() != null)
          {
              descarga.setMes(objData.getMes());
          }
          else
          {
              descarga.setMes(null);
          }

          // tipoFecha and tipoAcceso, as in alta, are overwritten unconditionally.
          descarga.setTipoFecha(objData.getTipoFecha());

          // fechaIni and fechaFin are not cleared when absent: the stored dates stay.
          if (objData.getFechaIni() != null)
          {
              Date fechaIni = new Date(objData.getFechaIni().getTime());

              descarga.setFechaIni(fechaIni);
          }

          if (objData.getFechaFin() != null)
          {
              Date fechaFin = new Date(objData.getFechaFin().getTime());

              descarga.setFechaFin(fechaFin);
          }

          if (objData.getOffsetAnioD() != null)
          {
              descarga.setOffsetAnioDesde(objData.getOffsetAnioD().longValue());
          }
          else
          {
              descarga.setOffsetAnioDesde(0);
          }

          if (objData.getOffsetMesD() != null)
          {
              descarga.setOffsetMesDesde(objData.getOffsetMesD().longValue());
          }
          else
          {
              descarga.setOffsetMesDesde(0);
          }

          if (objData.getOffsetDiaD() != null)
          {
              descarga.setOffsetDiaDesde(objData.getOffsetDiaD().longValue());
          }
          else
          {
              descarga.setOffsetDiaDesde(0);
          }

          if (objData.getOffsetHoraD() != null)
          {
              descarga.setOffsetHoraDesde(objData.getOffsetHoraD().longValue());
          }
          else
          {
              descarga.setOffsetHoraDesde(0);
          }


          if (objData.getOffsetMinD() != null)
          {
              descarga.setOffsetMinDesde(objData.getOffsetMinD().longValue());
          }
          else
          {
              descarga.setOffsetMinDesde(0);
          }


          if (objData.getTruncD() != null)
          {
              descarga.setTipoTruncDesde(objData.getTruncD());
          }
          else
          {
              descarga.setTipoTruncDesde(null);
          }

          if (objData.getOffsetAnioH() != null)
          {
              descarga.setOffsetAnioHasta(objData.getOffsetAnioH().longValue());
          }
          else
          {
              descarga.setOffsetAnioHasta(0);
          }

          if (objData.getOffsetMesH() != null)
          {
              descarga.setOffsetMesHasta(objData.getOffsetMesH().longValue());
          }
          else
          {
              descarga.setOffsetMesHasta(0);
          }


          if (objData.getOffsetDiaH() != null)
          {
              descarga.setOffsetDiaHasta(objData.getOffsetDiaH().longValue());
          }
          else
          {
              descarga.setOffsetDiaHasta(0);
          }


          if (objData.getOffsetHoraH() != null)
          {
              descarga.setOffsetHoraHasta(objData.getOffsetHoraH().longValue());
          }
          else
          {
              descarga.setOffsetHoraHasta(0);
          }


          if (objData.getOffsetMinH() != null)
          {
              descarga.setOffsetMinHasta(objData.getOffsetMinH().longValue());
          }
          else
          {
              descarga.setOffsetMinHasta(0);
          }


          if (objData.getTruncH() != null)
          {
              descarga.setTipoTruncHasta(objData.getTruncH());
          }
          else
          {
              descarga.setTipoTruncHasta(null);
          }


          // nombre, usuario and password keep their stored values when absent, unlike the
          // surrounding fields.
          if (objData.getNombre() != null)
          {
              descarga.setNombreDescarga(objData.getNombre());
          }

          if (objData.getConcatFec().longValue() == 1)
          {
              descarga.setConcatFecha(true);
          }
          else
          {
              descarga.setConcatFecha(false);
          }

          if (objData.getElementoDesc() != null)
          {
              descarga.setElementoDesc(objData.getElementoDesc());
          }
          else
          {
              // elementoDesc and elementoId are both cleared when absent, unlike in alta where
              // they are just skipped.
              descarga.setElementoDesc(null);
          }


          if (objData.getElementoId() != null)
          {
              descarga.setElementoId(objData.getElementoId());
          }
          else
          {
              descarga.setElementoId(null);
          }


          if (objData.getDependientes().longValue() == 1)
          {
              descarga.setDependientes(true);
          }
          else
          {
              descarga.setDependientes(false);
          }

          if (objData.getGrupoMedida() != null)
          {
              descarga.setGrupoMedida(objData.getGrupoMedida());
          }
          else
          {
              descarga.setGrupoMedida(null);
          }

          descarga.setTipoAcceso(objData.getTipoAcceso());


          if (objData.getCorreo() != null)
          {
              descarga.setCorreo(objData.getCorreo());
          }
          else
          {
              descarga.setCorreo(null);
          }


          if (objData.getIdServidor() != null)
          {
              descarga.setIdServidor(objData.getIdServidor().longValue());
          }
          else
          {
              // An absent idServidor or puerto resets to 0, so the stored value is lost unless the
              // client resends it.
              descarga.setIdServidor(0);
          }


          if (objData.getServidorExt() != null)
          {
              descarga.setServidorExt(objData.getServidorExt());
          }
          else
          {
              descarga.setServidorExt(null);
          }


          if (objData.getNombreMaquina() != null)
          {
              descarga.setNombreMaquina(objData.getNombreMaquina());
          }
          else
          {
              descarga.setNombreMaquina(null);
          }


          if (objData.getRutaAcceso() != null)
          {
              descarga.setRutaAcceso(objData.getRutaAcceso());
          }
          else
          {
              descarga.setRutaAcceso(null);
          }


          if (objData.getPuerto() != null)
          {
              descarga.setPuerto(objData.getPuerto().longValue());
          }
          else
          {
              descarga.setPuerto(0);
          }


          if (objData.getUsuario() != null)
          {
              descarga.setUsuario(objData.getUsuario());
          }


          if (objData.getPassword() != null)
          {
              descarga.setPassword(objData.getPassword());
          }

          // An absent enviarFich keeps the stored flag; only a present value changes it.
          if (objData.getEnviarFich()!= null )
          {
              if (objData.getEnviarFich().longValue() == 1)
              {
                  descarga.setEnviarFich(true);
              }
              else
              {
                  descarga.setEnviarFich(false);
              }
          }

          // emailNotif is cleared to null when absent, whereas alta just leaves it unset.
          if (objData.getEmailNotif()!= null )
          {
              descarga.setEmailNotif(objData.getEmailNotif());
          }
          else
          {
              descarga.setEmailNotif(null);
          }

          // The caller becomes the last updater only when the lock matched.
          descarga.setCodUsuarioAct(strUser);
      }
      else
      {
          // A version mismatch aborts before update; the exception is mapped to the
          // CorruptedRegister message in scheduledDownloads.
          throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_DESCARGAS_PROGRAMADAS");
      }

      // Reached only after the matching branch, since the else branch throws.
      descarga.update(object.getConnection());
  }

  /**
   * Borrar la descarga programada
   *
  */
  private static void baja(ExecuteObject object, ICenBdiScheduledDownloadsRequest objData)
    throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
  {
      CensapDescargasProgramadas descarga = CensapDescargasProgramadas.read(object.getConnection(), objData.getIdDescarga());
      // Same lookup and not-found handling as modificacion.
      if (descarga == null)
        throw new CenBusinessRuleException(100, "RegisterNotFound",
            String_helper.format(object.getBundleValue("RegisterNotFound"), "DESCARGAS_PROGRAMADAS: " + objData.getIdDescarga()));

      // Delete only happens when the client's lock version matches the stored row. Otherwise the
      // request ends without deleting and with an error.
      if (objData.getOptimistLock().longValue() == descarga.getOptimistLock())
      {
          // Delete takes no user, so no last updater is recorded for a removal.
          descarga.delete(object.getConnection());
      }
      else
      {
          // Stale version: nothing is deleted, and scheduledDownloads reports it as a corrupted
          // register.
          throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_DESCARGAS_PROGRAMADAS");
      }

  }
}
