/*
 * Service that links general incidents to report entries (apuntes). execute takes a pooled
 * connection, turns autocommit off and validates the request. For each requested link it calls
 * insertRelation for the entry itself and, when set and positive, for the entry's DG and EM
 * related entries. insertRelation skips pairs that already exist. Otherwise it inserts the link,
 * flags the entry as having an incident, commits, then links the entry's internal incidents to the
 * general incident and commits again. The finally block rolls back leftover work and returns the
 * connection to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeIngeRelRela;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelInge;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelRela;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertIngeRelRelaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInsertIngeRelRelaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInsertIngeRelRelaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/*
    Inserta relaciones Incidencia-Relato (apunte)
*/

public class CenOpeInsertIngeRelRela implements Service {
    /**
     * Bundle base name; the bundle also supplies the database profile name used to get and free
     * connections.
     */
    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private Log logInstance = Log.getInstance();

  public Result execute( Request request )
    throws BusinessRuleException,
           InvalidResult,
           InvalidRequest,
           GcgcCorruptedRegisterException
  {

    Language            language            = request.getLanguage();
    Country             country             = request.getCountry();
    ResourceBundle      errorBundle         = null;
    Pool                dbPool              = null;
    Connection          conn                = null;
    String              DB                  = null;

    CenOpeInsertIngeRelRelaResultDOMImpl res       = new CenOpeInsertIngeRelRelaResultDOMImpl();

    // Resolved outside the try, so a failure here is neither logged nor converted and the finally
    // block is not reached.
    errorBundle = ResourceBundle.getBundle(_szBundleClassName,new Locale (language.getLanguageCode(),country.getCountryCode()));
    DB        = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

    try
    {
      logInstance.trace( "INIT CenOpeInsertIngeRelRela" );

      dbPool  = Pool.getInstance();
      // The profile name and class name used here are the same pair passed back to freeConnection.
      conn    = dbPool.getConnection(DB, this.getClass().getName());

      // With autocommit off, the two commits inside insertRelation set the transaction boundaries.
      conn.setAutoCommit( false );

      CenOpeInsertIngeRelRelaRequestDOMImpl relIngeApunt = (CenOpeInsertIngeRelRelaRequestDOMImpl) request;
      relIngeApunt.validateMandatoryFields();

      int numEnlaces =  relIngeApunt.getEnlaceList().getEnlaceCount();
      for (int i = 0; i < numEnlaces; i++)
      {
          long idInge = relIngeApunt.getEnlaceList().getEnlace(i).getIdIngeIncidencia();
          long idApun = relIngeApunt.getEnlaceList().getEnlace(i).getIdRelaApuntes();

          // Only this call's result is kept; results of the DG and EM calls are discarded. An
          // already existing pair yields a result holding -1 ids.
          res = insertRelation(conn, request, idInge, idApun);

          // Read after insertRelation, which may already have updated this entry's incident flag.
          CenopeRelaApuntes apunte = CenopeRelaApuntes.read(conn, idApun);

          // A DG related entry is linked only when its id is above zero.
          if (apunte.getIdRelaDg() > 0)
              insertRelation(conn, request, idInge, apunte.getIdRelaDg());
          // The EM id is checked for null before its value is compared with zero.
          if (!apunte.isNullIdRelaEm())                      // Si la relEm no era null
              if (apunte.getIdRelaEm() > 0)
                  insertRelation(conn, request, idInge, apunte.getIdRelaEm());
      }

    }
    catch( BusinessRuleException e )
    {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
      throw e;
    }
    catch( SQLException e )
    {
        Object[] errores = { e.toString() } ;
        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
        // The exception text is passed as the message argument and the error code is -100.
        throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
    }

    catch( MissingMandatoryFieldException e )
    {
      Object[] errores = { e.toString() } ;
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
      // Missing fields and bad value formats are reported under the same database error key.
      throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores) , -100 ); 
    }
    catch( InvalidValueFormatException e )
    {
      Object[] errores = { e.toString() } ;
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException( ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores) , -100 );
    }
    finally
    {
      // conn is only non-null after DB was resolved, so this mainly guards against the pool call
      // having failed.
      if( (conn != null) && (DB != null) )
      {
        try
        {
          // Discards any work left uncommitted before the connection goes back to the pool.
          conn.rollback();
        }
        catch( SQLException e )
        {
          logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +  "]: Error [" + e.toString() + "]");
        }
        // The connection is returned even when the rollback itself failed.
        dbPool.freeConnection( DB, this.getClass().getName(), conn );
      }
      conn = null;
    }
    logInstance.trace( "END CenOpeInsertIngeRelRela" );
    // Holds the result of the last direct call for the last link, or an empty result when the
    // request has no links.
    return res;
  }

  private CenOpeInsertIngeRelRelaResultDOMImpl insertRelation(Connection conn, Request rq, long idInge,long idApunte ) throws CenBusinessRuleException, InvalidResult, InvalidRequest, SQLException, GcgcCorruptedRegisterException
    {
      String methodName = null;
      Vector vExists = null;

      ResourceBundle errorBundle = null;
      ICenOpeInsertIngeRelRelaResult.EnlaceList.Enlace enlace = new ICenOpeInsertIngeRelRelaResult.EnlaceList.Enlace();
      CenOpeInsertIngeRelRelaResultDOMImpl res       = new CenOpeInsertIngeRelRelaResultDOMImpl();
      ICenOpeInsertIngeRelRelaResult.EnlaceList enlaceList = new ICenOpeInsertIngeRelRelaResult.EnlaceList();

      CenopeIngeRelRela relacion = new CenopeIngeRelRela();

      // The where clause is built from the two ids, for example idApunte 5 and idInge 9 give
      // "ID_RELA_APUNTES = 5 AND ID_INGE_INCIDENCIA = 9".
      vExists = CenopeIngeRelRela.search(conn, "ID_RELA_APUNTES = " + idApunte + " AND ID_INGE_INCIDENCIA = " + idInge, "");
      if (vExists.size()> 0) {
          // A duplicate pair is reported as -1 for both ids, and the internal incident links below
          // are not revisited.
          enlace.setIdIngeIncidencia(new Long(-1));
          enlace.setIdRelaApuntes(new Long(-1));
          enlaceList.setEnlace(enlace);
          res.addEnlaceList(enlaceList);
          return res;
      }

      relacion.newId(conn);
      relacion.setIdRelaApuntes(idApunte);
      relacion.setIdIngeIncidencia(idInge);
      relacion.setCodUsuarioAct("CenOpeInsertIngeRelRela");
      relacion.setFecHorAct(new Date(System.currentTimeMillis()));
      relacion.setOptimistLock(1);
      relacion.insert(conn);

      CenopeRelaApuntes record = CenopeRelaApuntes.read(conn, idApunte);
      // The old flag is captured first, so the per-user rows are deleted only when the flag goes
      // from false to true and the update reports success.
      boolean ind_incidencia = record.getIndIncidencia();
      record.setIndIncidencia(true);
      record.setFecHorActExtended(new Date(new Date(System.currentTimeMillis()).getTime()));
      if (record.update(conn) && !ind_incidencia)
      {
        CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(conn, idApunte, rq.getUser().getId());
      }
      // Commits the link and the flag before the internal incident work, so a later failure leaves
      // these committed.
      conn.commit();
      enlace.setIdIngeIncidencia(new Long(idInge));
      enlace.setIdRelaApuntes(new Long(idApunte));
      enlaceList.setEnlace(enlace);

      // Relacionar las incidencias internas del relato con la incidencia

        Vector vResult = null;
        Vector vResult2 = null;
        long llInin = 0;
        // One object is reused for every insert in the loop; newId gives it a fresh id each time.
        CenopeIninRelInge pCenopeIninRelInge= new CenopeIninRelInge();

        vResult = CenopeIninRelRela.search(conn, "ID_RELA_APUNTES = " + idApunte, "");
        if (!vResult.isEmpty())
        {
            for (int j = 0; j < vResult.size(); j++)
            {
            	llInin =((CenopeIninRelRela)vResult.get(j)).getIdIncidencia();
                // An internal incident already linked to this general incident is skipped, so
                // repeated calls add no duplicates.
                vResult2 = CenopeIninRelInge.search(conn, "ID_INCIDENCIA_INT = " + llInin + " AND ID_INCIDENCIA_GEN = " + idInge, "");
                if (vResult2.isEmpty()) //No hay un registro para esa incidencia
                {
	                pCenopeIninRelInge.newId(conn);
                    pCenopeIninRelInge.setIdIncidenciaInt(llInin);
                    pCenopeIninRelInge.setIdIncidenciaGen(idInge);
                    pCenopeIninRelInge.setCodUsuarioAct("CenOpeInsertIngeRelRela");
                    pCenopeIninRelInge.setFecHorAct(new Date(System.currentTimeMillis()));
                    pCenopeIninRelInge.insert(conn);
               }
            }
        }
        // Second commit covers only the internal incident links added in the loop.
        conn.commit();

      // Reached only on the new-link path, after both commits.
      res.addEnlaceList(enlaceList);
      return res;
    }
}
