/*
 * Reads an update request for one annotation: a root structure holding one CenSapAnnotation whose
 * eight simple fields are fetched by typed getters. Each getter finds its definition as the stored
 * start index plus an offset that follows the definitions array. Each exists method wraps a getter
 * and turns an InvalidRequest into false. getDateAnnotation converts the received date for the
 * user held in the root class's per-thread Session, so writeSession must run on that thread before
 * the getter or its exists check.
 */
package com.cydenex.ocen.sap.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenSapAnnotationUpdateRequest extends Request, IValidable
{

    static public class __CenSapAnnotationUpdate__ extends ExchangeStructure3
    {

        private int nInitialComplexDefinition;

        protected __CenSapAnnotationUpdate__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // CenSapAnnotation is the sole child, at offset 0.
            ExchangeStructure[] complexDefinitions ={ new CenSapAnnotation() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenSapAnnotationUpdate__()
        {
            this("CenSapAnnotationUpdate", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Static, but held per thread. getDateAnnotation reads the user from it, so the
         * session must be written before any date is read.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
        {
            // A thread that never wrote gets a fresh Session rather than null; threads started
            // afterwards inherit the parent's value when they are created.
            protected Session initialValue()
            {
                return new Session();
            }
        };

        /**
         * Sets the value for the current thread only. This SESSION is a separate variable from the
         * one in ICenSapAnnotationInsertResult, so writing one leaves the other unchanged.
         */
        void writeSession(Session session)
        {
            SESSION.set(session);
        }

        Session readSession()
        {
            return SESSION.get();
        }

        public CenSapAnnotation getCenSapAnnotation() throws InvalidRequest
        {
            // Reads instance 0, the only one the non-repeatable CenSapAnnotation definition holds.
            return (CenSapAnnotation)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        /**
         * False either when reading throws InvalidRequest or when instance 0 is null.
         */
        public boolean existsCenSapAnnotation()
        {
            try
            {
                return getCenSapAnnotation() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
    }

    public CenSapAnnotation getCenSapAnnotation() throws InvalidRequest;

    public boolean existsCenSapAnnotation();

    static public class CenSapAnnotation extends ExchangeStructure3
    {

        private int nInitialSimpleDefinition;

        protected CenSapAnnotation(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // Offsets follow this order: 0 id_annotation, 1 id_elem_arbol, 2 date_annotation, 3
            // annotation, 4 to 6 the flags, 7 optimist_lock. flg_report_diag_evt is the only entry
            // built without the third argument.
            ExchangeVariable[] simpleDefinitions ={ new ExchangeVariable_Long("id_annotation", "MEASURE ID. Must be -1 for insertion.", true), new ExchangeVariable_String("id_elem_arbol", "ID ELEM ARBOL", true), new ExchangeVariable_DateTime("date_annotation", "ANNOTATION DATE", true), new ExchangeVariable_String("annotation", "ANNOTATION DESC", true), new ExchangeVariable_Int("flg_report_bol", "FLAG TO BOLLETIN REPORT", true), new ExchangeVariable_Int("flg_report_diag", "FLAG TO DIAGRAM", true), new ExchangeVariable_Int("flg_report_diag_evt", "FLAG TO DIAGRAM EVENT"), new ExchangeVariable_Long("optimist_lock", "OPTIMIST LOCK", true) };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public CenSapAnnotation()
        {
            this("CenSapAnnotation", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Passes true to readFieldValue for this Long field and unboxes the result; the String and
         * Date getters pass false instead. Whatever value was sent is returned, with no check here
         * against the value named in the field's description.
         */
        public long getIdAnnotation() throws InvalidRequest
        {
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }

        /**
         * Only whether the read threw matters here; the primitive fields get no null test, unlike
         * the String and Date exists methods.
         */
        public boolean existsIdAnnotation()
        {
            try
            {
                getIdAnnotation();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getIdElemArbol() throws InvalidRequest
        {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsIdElemArbol()
        {
            try
            {
                return getIdElemArbol() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        /**
         * Reads offset 2 with false, casts it to Date and converts it for the current thread's
         * session user before returning, so callers never see the raw received value.
         */
        public Date getDateAnnotation() throws InvalidRequest
        {
            // The received date is in the session user's time zone
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenSapAnnotationUpdate__.SESSION.get().getUser().getId());
        }

        /**
         * Goes through the conversion as well, so even this check needs the session user on this
         * thread.
         */
        public boolean existsDateAnnotation()
        {
            try
            {
                return getDateAnnotation() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getAnnotation() throws InvalidRequest
        {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public boolean existsAnnotation()
        {
            try
            {
                return getAnnotation() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        /**
         * Same pattern as getIdAnnotation but with an Integer; getFlgReportDiag and
         * getFlgReportDiagEvt differ only in using offsets 5 and 6.
         */
        public int getFlgReportBol() throws InvalidRequest
        {
            return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).intValue();
        }

        public boolean existsFlgReportBol()
        {
            try
            {
                getFlgReportBol();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public int getFlgReportDiag() throws InvalidRequest
        {
            return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).intValue();
        }

        public boolean existsFlgReportDiag()
        {
            try
            {
                getFlgReportDiag();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public int getFlgReportDiagEvt() throws InvalidRequest
        {
            return ((Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).intValue();
        }

        public boolean existsFlgReportDiagEvt()
        {
            try
            {
                getFlgReportDiagEvt();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        /**
         * Offset 7, the last definition, unboxed from Long like getIdAnnotation.
         */
        public long getOptimistLock() throws InvalidRequest
        {
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).longValue();
        }

        public boolean existsOptimistLock()
        {
            try
            {
                getOptimistLock();
                return true;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
    }
}
