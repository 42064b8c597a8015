package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeVertiAnomalias;
import com.cydenex.ocen.operacion.persistence.CenopeVertiDege;
import com.cydenex.ocen.operacion.persistence.CenopeVertiEventos;
import com.cydenex.ocen.operacion.persistence.CenopeVertiValores;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidos;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiDeleteSpillsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeVertiDeleteSpillsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiDeleteSpillsRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 *  Servicio que borra vertidos y la información ligada a ellos.
 */
public class CenOpeVertiDeleteSpill extends CenOpeStandardService
{
    /**
     * Prefix for the WHERE text used to search the child tables; spill id 42 gives "ID_VERTIDO =
     * 42".
     */
    private final static String _SPILL_ID = "ID_VERTIDO = "; // Filtro por la columna ID_VERTIDO
    private static final String MISSINGMANDATORYFIELDINREQUESTXML =
        "MissingMandatoryFieldInRequestXML";
    /**
     *  Devuelve la información del objeto.
     */
    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     *  Creamos una de nuestras respuestas a la petición
     *  @param pExObject ExecuteObject
     */
    public Result getResult(ExecuteObject pExObject)
        throws CenBusinessRuleException
    {
        // Building the result document can fail with InvalidResult, which is rethrown as a
        // CenBusinessRuleException with code -100 and key "InvalidXMLFormat".
        CenOpeVertiDeleteSpillsResultDOMImpl pResult = null;
        try
        {
            pResult = new CenOpeVertiDeleteSpillsResultDOMImpl();
        }
        catch( InvalidResult ex )
        {
            String strKey = "InvalidXMLFormat";
            String strMessage = String_helper.format( pExObject.getBundleValue( strKey ), new Integer( 1 ) );
            throw Exception_helper.convertToCenBusinessRuleException( ex, -100, strKey, strMessage );
        }
        return pResult;
    }

    /**
     *  The method that will actually execute the business.
     *  Throws a CenBusinessRuleException if any error happened
     *  @param pExObject ExecuteObject
     */
    public void executeBusiness(ExecuteObject pExObject)
        throws CenBusinessRuleException
    {
        CenOpeResourceBundle bundle = null;
        // The bundle is fetched before the try so that every catch block below can build its
        // message from it.
        bundle = (CenOpeResourceBundle)pExObject.getBundle();
        try
        {
            // Obtenemos el xml de entrada
            CenOpeVertiDeleteSpillsRequestDOMImpl xmlReq =
                (CenOpeVertiDeleteSpillsRequestDOMImpl)pExObject.getRequest();
            // Validamos los campos obligatorios marcados por el diseño
            xmlReq.validateMandatoryFields();

            // All spills in the list are deleted on one shared connection and committed once. If
            // any deletion throws, the commit is skipped, so no spill in the request is committed
            // by this call.
            deleteSpills(pExObject, xmlReq.getSpillList());
            pExObject.getConnection().commit();
        }
        catch( InvalidRequest ex )
        {
            // Every failure is mapped to code -100. A failed request and a missing mandatory field
            // both use the same bundle key.
            throw new CenBusinessRuleException(-100,
                MISSINGMANDATORYFIELDINREQUESTXML,
                bundle.getString(MISSINGMANDATORYFIELDINREQUESTXML));
        }
        catch( SQLException ex )
        {
            Object [] errores = new Object[]{ex.toString()};
            throw new CenBusinessRuleException(-100,
                "ErrorWhileOperatingDatabase", bundle.getString("ErrorWhileOperatingDatabase", errores));
        }
        catch( MissingMandatoryFieldException ex )
        {
            throw new CenBusinessRuleException(-100,
                MISSINGMANDATORYFIELDINREQUESTXML,
                bundle.getString(MISSINGMANDATORYFIELDINREQUESTXML));
        }
        catch( InvalidValueFormatException ex )
        {
            throw new CenBusinessRuleException(-100,
                "InvalidRequestXMLFormat",
                bundle.getString("InvalidRequestXMLFormat"));
        }
        catch( BusinessRuleException ex )
        {
            // A BusinessRuleException has no bundle key, so its description serves as both the key
            // and the message.
            throw new CenBusinessRuleException(-100,
                ex.getErrorDescription(),
                ex.getErrorDescription());
        }
    }

    /**
     *  Cuando llega el array de spills se van
     *  recorriendo y se van obteniendo los campos necesarios para llamar a borrar.
     *  @param pExObject a ExecuteObject que tiene desde
     *  la conexión a BBDD a los ficheros de internacionalización
     *  @param pSpillList La lista de los vertidos a borrar
     *  @throws InvalidRequest cuando un campo obligatorio no lo es.
     *          CenBusinessRuleException cuando algún otro error acontece.
     *          SQLException error de acceso a BBDD.
     */
    private static void deleteSpills(ExecuteObject pExObject,
        ICenOpeVertiDeleteSpillsRequest.SpillList pSpillList)
        throws InvalidRequest, CenBusinessRuleException, SQLException
    {
        Long idVerti = null;
        Long optimistLock = null;
        ICenOpeVertiDeleteSpillsRequest.SpillList.SpillDel pSpillDel = null;
        // The count is read once and spills are handled in list order. A count of zero deletes
        // nothing, but the caller still commits.
        int vectorLenght = pSpillList.getSpillDelCount();

        for ( int i = 0; i < vectorLenght; i++ )
        {
            pSpillDel = pSpillList.getSpillDel(i);
            // Obtenemos los datos a borrar
            idVerti = pSpillDel.getIdVertido();
            optimistLock = pSpillDel.getOptimistLock();

            // Each spill is deleted with its own optimistic-lock value from the request.
            deleteCenopeVertiVertidos(pExObject, idVerti, optimistLock);
        }
    }
    /**
     *  Borramos el registro del vertido con ese id.
     *  Si existe, se borra antes la información ligada a él y después el propio registro.
     *  @param pExObject ExecuteObject
     *  @param pIdVerti Long Id del vertido
     *  @param pOptimistLock Long Campo de concurrencia optimista
     *  @throws InvalidRequest cuando un campo obligatorio no lo es.
     *          CenBusinessRuleException cuando algún otro error acontece,
     *          incluido que el registro no exista.
     *          SQLException error de acceso a BBDD.
     */
    private static void deleteCenopeVertiVertidos(ExecuteObject pExObject,
        Long pIdVerti, Long pOptimistLock)
        throws CenBusinessRuleException, SQLException, InvalidRequest
    {
        CenopeVertiVertidos pCenopeVertiVertidos = null;

        // This read is outside the try, so an SQLException here goes straight to the caller
        // without conversion.
        pCenopeVertiVertidos = CenopeVertiVertidos.read(pExObject.getConnection(), pIdVerti);

        try
        {
            // Si no existe, error.
            if( pCenopeVertiVertidos == null )
            {
                Log.getInstance().trace("Spill not found: " + pIdVerti );
                // A missing spill uses the same exception as a corrupted child row, so both end up
                // with the "CorruptedRegister" key below.
                throw new GcgcCorruptedRegisterException();
            }

            // Antes hay que borrar la información ligada al registro
            CenOpeVertiDeleteVertiInGeHelper.deleteCenopeVertiIngeByIdVertido(pExObject, pIdVerti);
            // Child rows are cleared before the spill row, in a fixed order: INGE rows on the line
            // above, then anomalies, events, values and DEGE. No row referencing this ID_VERTIDO
            // should remain when the spill row goes.
            deleteCenopeVertiAnomaliasByIdVertido(pExObject, pIdVerti);
            deleteCenopeVertiEventosByIdVertido(pExObject, pIdVerti);
            deleteCenopeVertiValoresByIdVertido(pExObject, pIdVerti);
            deleteCenOpeVertiDegeByIdVertido(pExObject, pIdVerti);

            // si existe se borra
            pCenopeVertiVertidos.setOptimistLock(pOptimistLock);
            // The lock value set just above replaces the one held by the row that was read, so the
            // delete uses the caller's value.
            pCenopeVertiVertidos.delete( pExObject.getConnection() );
        }
        catch( GcgcCorruptedRegisterException ex )
        {
            ex.printStackTrace();
            // This covers a spill that was not found and also a GcgcCorruptedRegisterException
            // raised by any child delete above.
            String strKey = "CorruptedRegister";
            String strMessage = String_helper.format( pExObject.getBundleValue( strKey ), new Integer( 0 ) );
            throw Exception_helper.convertToCenBusinessRuleException( ex, -100, strKey, strMessage );
        }
        catch( BusinessRuleException ex )
        {
            // BusinessRuleExceptions raised by the INGE helper end up here, using the description
            // as both key and message.
            throw new CenBusinessRuleException(-100,
                ex.getErrorDescription(),
                ex.getErrorDescription());
        }
    }
    /**
     *  Borramos el registro en la tabla CENOPE_VERTI_DEGE
     *  Dado que se proporciona el id_vertido se recuperan los registros
     *  con ese id y se borran.
     *  @param pExObject ExecuteObject
     *  @param pIdVerti Long ID por el que se buscan elementos
     *  @throws CenBusinessRuleException
     *          SQLException
     *          GcgcCorruptedRegisterException El registro no existe o no es consistente
     */
    private static void deleteCenOpeVertiDegeByIdVertido(ExecuteObject pExObject,
        Long pIdVerti)
        throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
    {
        CenopeVertiDege pCenopeVertiDege = null;
        List vCenopeVertiDege = null;
        // The spill id is written straight into the WHERE text.
        String strWhere = _SPILL_ID + pIdVerti;

        vCenopeVertiDege = CenopeVertiDege.search(pExObject.getConnection(), strWhere,
            null);

        // The result of search is used without a null check, so it must always be a list. An empty
        // list deletes nothing.
        int iSize = vCenopeVertiDege.size();
        for( int i = 0; i < iSize; i++ )
        {
            // Rows are deleted one at a time through each row's own delete on the shared
            // connection.
            pCenopeVertiDege = (CenopeVertiDege)vCenopeVertiDege.get(i);
            pCenopeVertiDege.delete(pExObject.getConnection());
        }
    }
    /**
     *  Borramos el registro en la tabla CENOPE_VERTI_VALORES
     *  Dado que se proporciona el id_vertido se recuperan los registros
     *  con ese id y se borran.
     *  @param pExObject ExecuteObject
     *  @param pIdVerti Long ID por el que se buscan elementos
     *  @throws CenBusinessRuleException
     *          SQLException
     *          GcgcCorruptedRegisterException El registro no existe o no es consistente
     */
    private static void deleteCenopeVertiValoresByIdVertido(ExecuteObject pExObject,
        Long pIdVerti)
        throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
    {
      CenopeVertiValores pCenopeVertiValores = null;
      List vCenopeVertiValores = null;
      // Same filter as the other child tables; only rows of this spill are removed.
      String strWhere = _SPILL_ID + pIdVerti;

      vCenopeVertiValores = CenopeVertiValores.search(pExObject.getConnection(), strWhere,
          null);

      Iterator iter = vCenopeVertiValores.iterator();
      while( iter.hasNext() )
      {
          pCenopeVertiValores = (CenopeVertiValores)iter.next();
          pCenopeVertiValores.delete( pExObject.getConnection() );
      }
    }
    /**
     *  Borramos el registro en la tabla CENOPE_VERTI_EVENTOS
     *  Dado que se proporciona el id_vertido se recuperan los registros
     *  con ese id y se borran.
     *  @param pExObject ExecuteObject
     *  @param pIdVerti Long ID por el que se buscan elementos
     *  @throws CenBusinessRuleException
     *          SQLException
     *          GcgcCorruptedRegisterException El registro no existe o no es consistente
     */
    private static void deleteCenopeVertiEventosByIdVertido(ExecuteObject pExObject,
        Long pIdVerti)
        throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
    {
      CenopeVertiEventos pCenopeVertiEventos = null;
      List vCenopeVertiEventos = null;
      // Same filter as the other child tables; only rows of this spill are removed.
      String strWhere = _SPILL_ID + pIdVerti;

      vCenopeVertiEventos = CenopeVertiEventos.search(pExObject.getConnection(), strWhere,
          null);

      Iterator iter = vCenopeVertiEventos.iterator();
      while( iter.hasNext() )
      {
          pCenopeVertiEventos = (CenopeVertiEventos)iter.next();
          pCenopeVertiEventos.delete( pExObject.getConnection() );
      }
    }
    /**
     *  Borramos el registro en la tabla CENOPE_VERTI_ANOMALIAS
     *  Dado que se proporciona el id_vertido se recuperan los registros
     *  con ese id y se borran.
     *  @param pExObject ExecuteObject
     *  @param pIdVerti Long ID por el que se buscan elementos
     *  @throws CenBusinessRuleException
     *          SQLException
     *          GcgcCorruptedRegisterException El registro no existe o no es consistente
     */
    private static void deleteCenopeVertiAnomaliasByIdVertido(ExecuteObject pExObject,
        Long pIdVerti)
        throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException
    {
      CenopeVertiAnomalias pCenopeVertiAnomalias = null;
      List vCenopeVertiAnomalias = null;
      // Same filter as the other child tables; only rows of this spill are removed.
      String strWhere = _SPILL_ID + pIdVerti;

      vCenopeVertiAnomalias = CenopeVertiAnomalias.search(pExObject.getConnection(), strWhere,
          null);

      Iterator iter = vCenopeVertiAnomalias.iterator();
      while( iter.hasNext() )
      {
        pCenopeVertiAnomalias = (CenopeVertiAnomalias)iter.next();
        pCenopeVertiAnomalias.delete( pExObject.getConnection() );
      }
    }
}
