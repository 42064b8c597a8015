/*
 * Turns a measure-reading request into a single helper query and a flat list of result rows.
 * executeBusiness validates the request, copies every MEASURE in request order, and passes the
 * whole list to CenBdiMeasureReadingsHelper in one call; each reading it returns becomes one ROW.
 * The result DOM is kept on the ExecuteObject, and getResult reads it back from there. Parsing,
 * validation and helper errors leave as CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.bdi.bdm.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.servlets.CenBdmMeasureReadingSessionRequestDOMImpl;
import com.cydenex.ocen.bdi.bdm.servlets.CenBdmMeasureReadingSessionResultDOMImpl;
import com.cydenex.ocen.bdi.bdm.servlets.ICenBdmMeasureReadingSessionRequest;
import com.cydenex.ocen.bdi.bdm.servlets.ICenBdmMeasureReadingSessionResult;
import com.cydenex.ocen.domain.CenShpStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Lecturas de medidas del BDM para los sistemas que las piden por sesion (CenBdiShpReadingsRequestBatch):
 * para cada MEASURE de MEASURE_LIST (COD_MEDIDA, FECHA_DESDE, FECHA_HASTA) las lecturas de la
 * medida entre las dos fechas (CenBdiMeasureReadingsHelper), una ROW de QueryResult por lectura.
 */
public class CenBdmMeasureReadingSession extends CenShpStandardService {

  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    try {
      CenBdmMeasureReadingSessionRequestDOMImpl rq = (CenBdmMeasureReadingSessionRequestDOMImpl) object.getRequest();
      // Runs before any field is read, so a missing mandatory element surfaces as
      // MissingMandatoryFieldException and is reported as InvalidXMLFormat with argument 0.
      rq.validateMandatoryFields();
      CenRqHeaderData header = new CenRqHeaderData(object);

      ArrayList lstRequests = new ArrayList();
      ICenBdmMeasureReadingSessionRequest.MEASURELIST rqMeasureList = rq.getMEASURELIST();
      // Both dates are turned into Timestamps from the same millisecond value, so they reach the
      // helper unchanged.
      for (int i = 0; i < rqMeasureList.getMEASURECount(); i++) {
        ICenBdmMeasureReadingSessionRequest.MEASURELIST.MEASURE rqMeasure = rqMeasureList.getMEASURE(i);
        CenBdiMeasureReadingsRequestData request = new CenBdiMeasureReadingsRequestData();
        request.setMeasureCode(rqMeasure.getCODMEDIDA().longValue());
        request.setIniDate(new Timestamp(rqMeasure.getFECHADESDE().getTime()));
        request.setEndDate(new Timestamp(rqMeasure.getFECHAHASTA().getTime()));
        lstRequests.add(request);
      }

      // Every measure goes to the helper in one call; an empty MEASURE_LIST passes an empty list
      // of requests.
      ArrayList lstReadings = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, lstRequests);

      ICenBdmMeasureReadingSessionResult.QueryResult rsQueryResult = new ICenBdmMeasureReadingSessionResult.QueryResult();
      // Each reading becomes exactly one ROW, kept in the order the helper returns them.
      for (int i = 0; i < lstReadings.size(); i++) {
        CenBdiMeasureReadingsValuesData reading = (CenBdiMeasureReadingsValuesData) lstReadings.get(i);
        ICenBdmMeasureReadingSessionResult.QueryResult.ROW row = new ICenBdmMeasureReadingSessionResult.QueryResult.ROW();
        row.setCODMEDIDA(new Long(reading.getMeasureCode()));
        row.setDESCMEDIDA(reading.getDescMeasure());
        row.setFECHAMEDICION(reading.getMeasureDate());
        // These four fields are copied as text only when the reading's matching IsNull check is
        // false; otherwise the ROW field stays unset.
        if (!reading.getCalendarDesplIsNull())
          row.setDESPCALEN(String.valueOf(reading.getCalendarDespl()));
        if (!reading.getValueIsNull())
          row.setVALORMED(String.valueOf(reading.getValue()));
        if (!reading.getCounterIncreaseIsNull())
          row.setVALORCONTADOR(String.valueOf(reading.getCounterIncrease()));
        // The code and description fields are copied directly, without any null check.
        row.setCODVALORENUM(reading.getCodValueEnum());
        row.setDESCVALORENUM(reading.getDescValueEnum());
        row.setFLAGMED(reading.getFlagPi());
        row.setCODFLAGVALIDMED(reading.getCodFlagValidMe());
        row.setDESCFLAGVALIDMED(reading.getDescFlagValidMe());
        row.setCODFLAGPDTECALCULARMED(reading.getCodFlagPdteCalMe());
        row.setDESCFLAGPDTECALCULARMED(reading.getDescFlagPdteCalMe());
        if (!reading.getOptimistLockIsNull())
          row.setOPTIMISTLOCK(String.valueOf(reading.getOptimistLock()));
        rsQueryResult.addROW(row);
      }

      CenBdmMeasureReadingSessionResultDOMImpl rs = new CenBdmMeasureReadingSessionResultDOMImpl();
      rs.setQueryResult(rsQueryResult);
      // Kept on the ExecuteObject, where getResult reads it back.
      object.setBusinessObject(rs);
    }
    catch (CenBusinessRuleException e) {
      // Passed on unchanged, keeping its own code and messages.
      throw e;
    }
    catch (BusinessRuleException e) {
      // Any other business rule error becomes code -100, with its description used as both texts.
      throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
    }
    catch (InvalidResult e) {
      // The InvalidXMLFormat text gets argument 1 here and 0 in the three request-side cases
      // below; that argument is the only difference between the messages.
      String CADERROR = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(CADERROR), new Integer(1));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
    }
    catch (InvalidRequest e) {
      String CADERROR = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(CADERROR), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
    }
    catch (MissingMandatoryFieldException e) {
      String CADERROR = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(CADERROR), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
    }
    catch (InvalidValueFormatException e) {
      String CADERROR = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(CADERROR), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, CADERROR, MESSAGE);
    }
  }

  /**
   * Returns the result DOM that executeBusiness stored on the same ExecuteObject, cast to Result.
   */
  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    return (Result) object.getBusinessObject();
  }
}
