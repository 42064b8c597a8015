/*
 * Applies one request's batch of new, modified and deleted CenopePadiEnelHidrMed records, then
 * commits and stores a result listing what was written. executeBusiness validates the request,
 * walks the three request lists in order (new, then modified, then deleted) and hands each entry
 * to nuevoHidrMed, modificarHidrMed or borrarHidrMed, which each persist one record through the
 * ExecuteObject's connection and return it. Identifiers and lock values from those returned
 * records fill the matching result list. The commit happens only after all three loops finish, so
 * any exception skips it and is turned into a CenBusinessRuleException with code -100. getResult
 * must be called after a successful executeBusiness on the same ExecuteObject, since it only reads
 * back the stored result.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelHidrMed;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateHidrMedRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateHidrMedResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateHidrMedRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateHidrMedResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;

public class CenOpePadiEnelHidrMed
    extends CenOpeStandardService
{
    /**
     * Starting index for all three request loops, and also the single argument formatted into the
     * InvalidXMLFormat message when an InvalidRequest is caught.
     */
    private static final int _INPUT = 0;

    /**
     * Error code given to every CenBusinessRuleException this service throws, whatever the
     * underlying failure was.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;

    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";


    private static final int _TAMANIO = 100;

    /**
     * Builds the text form through ObjectAnalyzer.toString with the flags false and true.
     */
    public String toString()
    {
        return ObjectAnalyzer.toString(this,false,true);
    }


    /**
     * Public entry point; all request handling, persistence and error mapping happen in
     * executeBusinessImpl.
     */
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
    {
        executeBusinessImpl(object);
    }

    /**
     * Reads the typed request from the ExecuteObject, applies each listed change and stores the
     * built result back on the same ExecuteObject. Every checked failure is logged or not
     * depending on its type, then rethrown as a CenBusinessRuleException with code -100 and a
     * message from the resource bundle.
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
    {
        // Entry counts for each list, filled only after validation succeeds.
        int intNumNew = 0;
        int intNumModified = 0;
        int intNumDeleted = 0;

        // The cast requires the request object to be a CenOpeUpdateHidrMedRequestDOMImpl; any
        // other type raises ClassCastException, which none of the catch blocks below handle.
        CenOpeUpdateHidrMedRequestDOMImpl REQUEST = (CenOpeUpdateHidrMedRequestDOMImpl)object.getRequest();
        ICenOpeUpdateHidrMedRequest.CenOpeUpdatedHidrMed.NewHidrMed.New              rqNew = null;
        ICenOpeUpdateHidrMedRequest.CenOpeUpdatedHidrMed.ModifiedHidrMed.Modified    rqModified= null;
        ICenOpeUpdateHidrMedRequest.CenOpeUpdatedHidrMed.DeletedHidrMed.Deleted      rqDeleted = null;

        ICenOpeUpdateHidrMedResult                                    result = null;
        ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed               rsHidrMed = null;
        ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.NewHidrMed    rsNewHidrMed = null;
        ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.NewHidrMed.New    rsNew = null;
        ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.ModifiedHidrMed        rsModifiedHidrMed = null;
        ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.ModifiedHidrMed.Modified        rsModified = null;
        ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.DeletedHidrMed        rsDeletedHidrMed = null;
        ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.DeletedHidrMed.Deleted        rsDeleted= null;

        CenopePadiEnelHidrMed pCenopePadiEnelHidrMed = null;

        // Used by the BusinessRuleException, MissingMandatoryFieldException, SQLException and
        // GcgcCorruptedRegisterException handlers; the other three handlers throw without logging.
        Log logInstance = Log.getInstance();
        try
        {
            // All result containers are created up front, so each list container is attached to
            // the result even when the request has zero entries of that kind.
            result = new CenOpeUpdateHidrMedResultDOMImpl();
            rsHidrMed = new ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed();
            rsNewHidrMed = new ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.NewHidrMed();
            rsModifiedHidrMed = new ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.ModifiedHidrMed();
            rsDeletedHidrMed = new ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.DeletedHidrMed();


            // Runs before any count is read or any record written, so a request rejected here
            // leaves the database untouched.
            REQUEST.validateMandatoryFields();

            // A count of zero skips the matching loop; the empty container is still set on the
            // result.
            intNumNew = REQUEST.getCenOpeUpdatedHidrMed().getNewHidrMed().getNewCount();
            intNumModified = REQUEST.getCenOpeUpdatedHidrMed().getModifiedHidrMed().getModifiedCount();
            intNumDeleted = REQUEST.getCenOpeUpdatedHidrMed().getDeletedHidrMed().getDeletedCount();

            for (int i = _INPUT ; i < intNumNew; i++)
            {
                // This fresh instance is immediately replaced by the record that nuevoHidrMed
                // returns.
                pCenopePadiEnelHidrMed = new CenopePadiEnelHidrMed();
                rsNew = new ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.NewHidrMed.New();

                rqNew = REQUEST.getCenOpeUpdatedHidrMed().getNewHidrMed().getNew(i);
                pCenopePadiEnelHidrMed = nuevoHidrMed(rqNew,object);

                // The new entry echoes back the record's CodNodoHidrAsociado through
                // setCodNodoHidrHed, not its generated identifier, and the lock value, which is
                // always 0 for a new record.
                rsNew.setCodNodoHidrHed(new Long(pCenopePadiEnelHidrMed.getCodNodoHidrAsociado()));
                rsNew.setOptimistLock(new Long(pCenopePadiEnelHidrMed.getOptimistLock()));

                rsNewHidrMed.addNew(rsNew);
            }
            // The same rsHidrMed object is set on the result again after each loop, so the last
            // call carries all three lists.
            rsHidrMed.setNewHidrMed(rsNewHidrMed);
            result.setCenOpeUpdatedHidrMed(rsHidrMed);

            // Modified entries come after all inserts, so a modification cannot target a record
            // inserted in this same request unless the client already knows its identifier.
            for (int i = _INPUT ; i < intNumModified; i++)
            {
                pCenopePadiEnelHidrMed = new CenopePadiEnelHidrMed();
                rsModified = new ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.ModifiedHidrMed.Modified();

                rqModified = REQUEST.getCenOpeUpdatedHidrMed().getModifiedHidrMed().getModified(i);
                pCenopePadiEnelHidrMed = modificarHidrMed(rqModified,object);

                // Echoes the identifier and the lock value as they stand on the record after
                // update, so the client gets the value that the update left on the record.
                rsModified.setIdPadiEnelHidrMed(new Long(pCenopePadiEnelHidrMed.getIdPadiEnelHidrMed()));
                rsModified.setOptimistLock(new Long(pCenopePadiEnelHidrMed.getOptimistLock()));

                rsModifiedHidrMed.addModified(rsModified);
            }
            rsHidrMed.setModifiedHidrMed(rsModifiedHidrMed);
            result.setCenOpeUpdatedHidrMed(rsHidrMed);



            // Deletions run last; for each one only the identifier goes back to the client, with
            // no lock value.
            for (int i = _INPUT ; i < intNumDeleted; i++)
            {
                pCenopePadiEnelHidrMed = new CenopePadiEnelHidrMed();
                rsDeleted = new ICenOpeUpdateHidrMedResult.CenOpeUpdatedHidrMed.DeletedHidrMed.Deleted();

                rqDeleted = REQUEST.getCenOpeUpdatedHidrMed().getDeletedHidrMed().getDeleted(i);
                pCenopePadiEnelHidrMed = borrarHidrMed(rqDeleted,object);

                rsDeleted.setIdPadiEnelHidrMed(new Long(pCenopePadiEnelHidrMed.getIdPadiEnelHidrMed()));

                rsDeletedHidrMed.addDeleted(rsDeleted);
            }
            rsHidrMed.setDeletedHidrMed(rsDeletedHidrMed);
            result.setCenOpeUpdatedHidrMed(rsHidrMed);



            // Reached only when every insert, update and delete succeeded; an exception from any
            // step jumps to a handler before this commit.
            object.commit();

            // Stored here so getResult can hand it back after executeBusiness returns.
            object.setBusinessObject(result);
        }
        catch (isf.servlets.BusinessRuleException ex)
        {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + ex.toString() +"]");
            // The error description is passed as both the key and the message of the new
            // exception, together with code -100.
            throw new CenBusinessRuleException (_ERROR_BUSSINES_CODE,  ex.getErrorDescription() , ex.getErrorDescription());
          }
          catch (InvalidRequest e) {
            // The bundle text for this key is formatted with _INPUT, so its placeholder receives
            // 0.
            String Key = "InvalidXMLFormat";
            String MESSAGE = String_helper.format (object.getBundleValue("InvalidXMLFormat"),
                    new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,
                        _ERROR_BUSSINES_CODE, Key, MESSAGE);
        } catch (InvalidResult e) {
            // Same key as the InvalidRequest case but the bundle text is used unformatted.
            String KEY = "InvalidXMLFormat";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                    _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() +"]");
            // Logged first, then mapped to the bundle text for a missing mandatory field.
            String KEY = "MissingMandatoryFieldInRequestXML";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                    _ERROR_BUSSINES_CODE, KEY, MESSAGE);
       } catch (InvalidValueFormatException e) {
            // A value in the request with the wrong format is reported under the
            // InvalidRequestXMLFormat key, distinct from the InvalidXMLFormat key used for
            // InvalidRequest and InvalidResult.
            String KEY = "InvalidRequestXMLFormat";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e,
                                    _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        } catch (SQLException e) {
        	// Database failures from read, insert, update, delete or commit all end up here and
        	// are logged with a timestamp before mapping.
        	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() +"]");
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = object.getBundleValue(KEY);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY,
                                    MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
           logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() +"]");
           // The key is written as a literal string here.
           String KEY = "CorruptedRegister";
           String MESSAGE = object.getBundleValue(KEY);
           throw Exception_helper.convertToCenBusinessRuleException(e,
                                 _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
     }

    /**
     * Returns whatever business object the ExecuteObject holds, cast to Result; it is the built
     * result only if executeBusinessImpl reached setBusinessObject.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException
    {
        Result result = (Result)object.getBusinessObject();

        return result;
    }




    /**
     * Builds a new record from one request entry and inserts it. Each of the twenty-two code
     * fields is copied when present and explicitly set to null through its setNull method when
     * absent, so a new record never keeps a field value the request did not supply. The audit
     * user, the update date and a lock of 0 are then set before an identifier is assigned and the
     * row is inserted.
     */
    protected static CenopePadiEnelHidrMed nuevoHidrMed(ICenOpeUpdateHidrMedRequest.CenOpeUpdatedHidrMed.NewHidrMed.New rqNew , ExecuteObject object)
        throws InvalidRequest, CenBusinessRuleException, java.sql.SQLException, GcgcCorruptedRegisterException
    {
         // Every newly inserted record starts at lock value 0, which the caller returns to the
         // client.
         long LONG_OPTIMIST = 0L;
         CenopePadiEnelHidrMed pCenopePadiEnelHidrMed= new CenopePadiEnelHidrMed();
         // Absent fields go through setNull rather than being skipped, unlike modificarHidrMed,
         // where an absent field keeps the stored value.
         if (rqNew.getCodNodoHidrAsociado()!=null)
         {
             pCenopePadiEnelHidrMed.setCodNodoHidrAsociado(rqNew.getCodNodoHidrAsociado());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodNodoHidrAsociado();
         }
         if (rqNew.getCodCotaMedDia()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCotaMedDia(rqNew.getCodCotaMedDia());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodCotaMedDia();
         }
         if (rqNew.getCodCotaMedHora()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCotaMedHora(rqNew.getCodCotaMedHora());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodCotaMedHora();
         }
         if (rqNew.getCodInvaHora24()!=null)
         {
             pCenopePadiEnelHidrMed.setCodInvaHora24(rqNew.getCodInvaHora24());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodInvaHora24();
         }
         if (rqNew.getCodPotMedCuartoHora()!=null)
         {
             pCenopePadiEnelHidrMed.setCodPotMedCuartoHora(rqNew.getCodPotMedCuartoHora());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodPotMedCuartoHora();
         }
         if (rqNew.getCodCotaHora24()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCotaHora24(rqNew.getCodCotaHora24());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodCotaHora24();
         }
         if (rqNew.getCodCotaMedDeriva()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCotaMedDeriva(rqNew.getCodCotaMedDeriva());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodCotaMedDeriva();
         }
         if (rqNew.getCodCotaMedDescar()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCotaMedDescar(rqNew.getCodCotaMedDescar());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodCotaMedDescar();
         }
         if (rqNew.getCodCotaMedPompata()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCotaMedPompata(rqNew.getCodCotaMedPompata());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodCotaMedPompata();
         }
         if (rqNew.getCodConsumoDia()!=null)
         {
             pCenopePadiEnelHidrMed.setCodConsumoDia(rqNew.getCodConsumoDia());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodConsumoDia();
         }
         if (rqNew.getCodProduccionDia()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProduccionDia(rqNew.getCodProduccionDia());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodProduccionDia();
         }
         if (rqNew.getCodProductivDiaHistUlt35()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivDiaHistUlt35(rqNew.getCodProductivDiaHistUlt35());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodProductivDiaHistUlt35();
         }
         if (rqNew.getCodProductivMedDia()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivMedDia(rqNew.getCodProductivMedDia());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodProductivMedDia();
         }
         if (rqNew.getCodProductivMedMes()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivMedMes(rqNew.getCodProductivMedMes());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodProductivMedMes();
         }
         if (rqNew.getCodProductivMes()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivMes(rqNew.getCodProductivMes());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodProductivMes();
         }
         if (rqNew.getCodProductivMesHistUlt35()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivMesHistUlt35(rqNew.getCodProductivMesHistUlt35());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodProductivMesHistUlt35();
         }
         if (rqNew.getCodProductivPropiaEne()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivPropiaEne(rqNew.getCodProductivPropiaEne());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodProductivPropiaEne();
         }
         if (rqNew.getCodProductivPropiaH2o()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivPropiaH2o(rqNew.getCodProductivPropiaH2o());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodProductivPropiaH2o();
         }
         if (rqNew.getCodProductivTotalEne()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivTotalEne(rqNew.getCodProductivTotalEne());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodProductivTotalEne();
         }
         if (rqNew.getCodProductivTotalH2o()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivTotalH2o(rqNew.getCodProductivTotalH2o());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodProductivTotalH2o();
         }
         if (rqNew.getCodVariacInvaDia()!=null)
         {
             pCenopePadiEnelHidrMed.setCodVariacInvaDia(rqNew.getCodVariacInvaDia());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodVariacInvaDia();
         }
         if (rqNew.getCodCoeEnerMargProd()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCoeEnerMargProd(rqNew.getCodCoeEnerMargProd());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodCoeEnerMargProd();
         }
         if (rqNew.getCodCoeEnerMargPomp()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCoeEnerMargPomp(rqNew.getCodCoeEnerMargPomp());
         }
         else
         {
             pCenopePadiEnelHidrMed.setNullCodCoeEnerMargPomp();
         }

         // The audit user is the numeric id of the requesting user converted to text.
         pCenopePadiEnelHidrMed.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
         // A java.sql.Date built from the current time; as a java.sql.Date it is meant to carry
         // the date rather than the time of day.
         pCenopePadiEnelHidrMed.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
         pCenopePadiEnelHidrMed.setOptimistLock(LONG_OPTIMIST);
         
         
         // newId runs before insert, on the same connection that insert and the later commit use.
         pCenopePadiEnelHidrMed.newId(object.getConnection());
         pCenopePadiEnelHidrMed.insert(object.getConnection());
         
         
         

         return pCenopePadiEnelHidrMed;
    }

    /**
     * Loads the stored record by the request's identifier and applies a partial update: only
     * fields present in the request overwrite stored values, and a null field keeps what is
     * already stored, so this method cannot clear a field. The audit user, the update date and the
     * client's lock value are set before update runs on the request's connection.
     */
    protected static CenopePadiEnelHidrMed modificarHidrMed(ICenOpeUpdateHidrMedRequest.CenOpeUpdatedHidrMed.ModifiedHidrMed.Modified rqModified, ExecuteObject object)
        throws InvalidRequest, CenBusinessRuleException, java.sql.SQLException, GcgcCorruptedRegisterException
    {
         CenopePadiEnelHidrMed pCenopePadiEnelHidrMed= null;
         pCenopePadiEnelHidrMed = new CenopePadiEnelHidrMed();
         // read returns the loaded record; the instance created just above serves only as the
         // object on which read is called.
         pCenopePadiEnelHidrMed = pCenopePadiEnelHidrMed.read(object.getConnection(),rqModified.getIdPadiEnelHidrMed());
         if (rqModified.getCodNodoHidrAsociado()!=null)
         {
             pCenopePadiEnelHidrMed.setCodNodoHidrAsociado(rqModified.getCodNodoHidrAsociado());
         }
         if (rqModified.getCodCotaMedDia()!=null)
         {
        	 pCenopePadiEnelHidrMed.setCodCotaMedDia(rqModified.getCodCotaMedDia());
         }
         if (rqModified.getCodCotaMedHora()!=null)
         {
            pCenopePadiEnelHidrMed.setCodCotaMedHora(rqModified.getCodCotaMedHora());
         }
         if (rqModified.getCodInvaHora24()!=null)
         {
             pCenopePadiEnelHidrMed.setCodInvaHora24(rqModified.getCodInvaHora24());
         }
         if (rqModified.getCodPotMedCuartoHora()!=null)
         {
             pCenopePadiEnelHidrMed.setCodPotMedCuartoHora(rqModified.getCodPotMedCuartoHora());
         }
         if (rqModified.getCodCotaHora24()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCotaHora24(rqModified.getCodCotaHora24());
         }
         if (rqModified.getCodCotaMedDeriva()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCotaMedDeriva(rqModified.getCodCotaMedDeriva());
         }
         if (rqModified.getCodCotaMedDescar()!=null)
         {
            pCenopePadiEnelHidrMed.setCodCotaMedDescar(rqModified.getCodCotaMedDescar());
         }
         if (rqModified.getCodCotaMedPompata()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCotaMedPompata(rqModified.getCodCotaMedPompata());
         }
         if (rqModified.getCodConsumoDia()!=null)
         {
             pCenopePadiEnelHidrMed.setCodConsumoDia(rqModified.getCodConsumoDia());
         }
         if (rqModified.getCodProduccionDia()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProduccionDia(rqModified.getCodProduccionDia());
         }
         if (rqModified.getCodProductivDiaHistUlt35()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivDiaHistUlt35(rqModified.getCodProductivDiaHistUlt35());
         }
         if (rqModified.getCodProductivMedDia()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivMedDia(rqModified.getCodProductivMedDia());
         }
         if (rqModified.getCodProductivMedMes()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivMedMes(rqModified.getCodProductivMedMes());
         }
         if (rqModified.getCodProductivMes()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivMes(rqModified.getCodProductivMes());
         }
         if (rqModified.getCodProductivMesHistUlt35()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivMesHistUlt35(rqModified.getCodProductivMesHistUlt35());
         }
         if (rqModified.getCodProductivPropiaEne()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivPropiaEne(rqModified.getCodProductivPropiaEne());
         }
         if (rqModified.getCodProductivPropiaH2o()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivPropiaH2o(rqModified.getCodProductivPropiaH2o());
         }
         if (rqModified.getCodProductivTotalEne()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivTotalEne(rqModified.getCodProductivTotalEne());
         }
         if (rqModified.getCodProductivTotalH2o()!=null)
         {
             pCenopePadiEnelHidrMed.setCodProductivTotalH2o(rqModified.getCodProductivTotalH2o());
         }
         if (rqModified.getCodVariacInvaDia()!=null)
         {
            pCenopePadiEnelHidrMed.setCodVariacInvaDia(rqModified.getCodVariacInvaDia());
         }
         if (rqModified.getCodCoeEnerMargProd()!=null)
         {
             pCenopePadiEnelHidrMed.setCodCoeEnerMargProd(rqModified.getCodCoeEnerMargProd());
         }
         if (rqModified.getCodCoeEnerMargPomp()!=null)
         {
            pCenopePadiEnelHidrMed.setCodCoeEnerMargPomp(rqModified.getCodCoeEnerMargPomp());
         }

         // Audit fields are refreshed on every modification, even when the request changes no code
         // field.
         pCenopePadiEnelHidrMed.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
         pCenopePadiEnelHidrMed.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
         // The lock value sent by the client replaces the one loaded by read, so update works with
         // the client's value rather than the stored one.
         pCenopePadiEnelHidrMed.setOptimistLock(rqModified.getOptimistLock());
         pCenopePadiEnelHidrMed.update(object.getConnection());

         return pCenopePadiEnelHidrMed;
    }

    /**
     * Loads the stored record by identifier, sets the client's lock value on it and deletes it.
     * The loaded record is returned so the caller can report its identifier.
     */
    protected static CenopePadiEnelHidrMed borrarHidrMed(ICenOpeUpdateHidrMedRequest.CenOpeUpdatedHidrMed.DeletedHidrMed.Deleted rqDeleted, ExecuteObject object)
        throws InvalidRequest, CenBusinessRuleException, java.sql.SQLException, GcgcCorruptedRegisterException
    {
        CenopePadiEnelHidrMed pCenopePadiEnelHidrMed= new CenopePadiEnelHidrMed();
        pCenopePadiEnelHidrMed= pCenopePadiEnelHidrMed.read(object.getConnection(),rqDeleted.getIdPadiEnelHidrMed());
        // As in modificarHidrMed, the lock value from the request replaces the loaded one before
        // the delete runs.
        pCenopePadiEnelHidrMed.setOptimistLock(rqDeleted.getOptimistLock());
        pCenopePadiEnelHidrMed.delete(object.getConnection());
        

        return pCenopePadiEnelHidrMed;
    }
}
