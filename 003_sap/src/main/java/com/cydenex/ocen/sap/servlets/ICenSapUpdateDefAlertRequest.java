/*
 * Describes the layout of a request that updates alert definitions, and reads typed values out of
 * a parsed request. The root structure holds repeatable UpdateDefAlert entries. Each entry carries
 * twenty-one scalar fields (measure code, threshold bounds, lock value, email list, formula and
 * measure-alarm code/type pairs) and one FormulaList, which holds repeatable Formula entries of
 * four fields. Each constructor appends its definitions to inherited tables and keeps the returned
 * start index, and each getter reads a fixed offset from that index. The two Formula date getters
 * convert through CenBdiTimeZoneHelper using the user of a static per-thread session, which must
 * be stored first.
 */
package com.cydenex.ocen.sap.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Exposes the UpdateDefAlert entries through a count, an indexed getter and a presence test;
 * __CenSapUpdateDefAlert__ below has methods with the same signatures that read them from the
 * parsed structure.
 */
public interface ICenSapUpdateDefAlertRequest extends Request, IValidable
{
    /**
     * Signals a list that cannot be read by throwing InvalidRequest rather than returning zero;
     * existsUpdateDefAlert is the variant that does not throw.
     */
    public int getUpdateDefAlertCount() throws InvalidRequest ;

    /**
     * Index 0 is the first entry, as getFormulaList's read of instance 0 shows for the same
     * underlying call; valid indexes run up to getUpdateDefAlertCount() minus one.
     */
    public UpdateDefAlert getUpdateDefAlert(int nIndex) throws InvalidRequest ;

    public boolean existsUpdateDefAlert();

    /**
     * Root container of the request, registered with repeatable and mandatory both false; its only
     * complex definition is the UpdateDefAlert list.
     */
    class __CenSapUpdateDefAlert__ extends ExchangeStructure3
    {

        /**
         * Start index returned when the UpdateDefAlert definition was appended; readers add offset
         * 0 to it to reach that list.
         */
        private int nInitialComplexDefinition;

        /**
         * A static Session held per thread.
         * Formula.getBeginDateFormula and getEndDateFormula read its user id, so the dates they
         * return depend on whichever session this thread last stored here.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
        {

            // A thread with no stored session, and none inherited from its parent, gets a new
            // Session the first time it reads SESSION.
            protected Session initialValue()
            {
                return new Session();
            }

        };

        /**
         * Appends one UpdateDefAlert prototype as the sole complex definition; unlike the public
         * constructor it installs no arranger, so a subclass calling it directly gets none unless
         * it calls writeArranger itself.
         */
        protected __CenSapUpdateDefAlert__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure complexDefinitions[] =
            {
                new UpdateDefAlert()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenSapUpdateDefAlert__()
        {
            // The delegated constructor runs first, so the arranger is created over a structure
            // that already holds the UpdateDefAlert definition.
            this("CenSapUpdateDefAlert", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Replaces the calling thread's session for all instances, not only this one. Call it before
         * reading Formula dates so the time-zone conversion uses the right user.
         */
        void writeSession(Session session)
        {
            // SESSION is inheritable, so threads started after this call copy the session stored
            // at the time they are created; later writes here do not reach threads already
            // running.
            SESSION.set(session);
        }

        /**
         * Returns this thread's session, creating one through initialValue if none was stored or
         * inherited.
         */
        Session readSession()
        {
            return SESSION.get();
        }

        public int getUpdateDefAlertCount() throws InvalidRequest
        {
            // The UpdateDefAlert list is the first and only complex definition appended here,
            // hence offset 0 from the recorded start index.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public UpdateDefAlert getUpdateDefAlert(int nIndex) throws InvalidRequest
        {
            // Casts the stored instance to UpdateDefAlert; the slot was registered with an
            // UpdateDefAlert prototype in the constructor.
            return (UpdateDefAlert)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
        }

        public boolean existsUpdateDefAlert()
        {
            try
            {
                // An empty list and a read failure both give false, so callers cannot tell them
                // apart through this method.
                return getUpdateDefAlertCount() > 0;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }
    }


    /**
     * One alert definition to update; registered as repeatable and mandatory, so the root may hold
     * several of these.
     */
    static class UpdateDefAlert extends ExchangeStructure3
    {

        /**
         * Start of this entry's twenty-one scalar definitions in the inherited simpleDefinitions
         * table; each getter adds the field's position in the constructor array, e.g. Email is
         * ninth, so getEmail reads nInitialSimpleDefinition + 8.
         */
        private int nInitialSimpleDefinition;
        /**
         * Start index of the FormulaList definition, read at offset 0 by getFormulaList.
         */
        private int nInitialComplexDefinition;

        protected UpdateDefAlert(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // The getters below read these by position, so inserting or reordering an entry shifts
            // the offset of every later getter. Cod_Measure is the only definition given a third
            // argument of true.
            ExchangeVariable simpleDefinitions[] =
            {
                new ExchangeVariable_Long("Cod_Measure", "Código de la medida en la que debemos de definir la alarma", true),
                new ExchangeVariable_Double("Min_Value", "Valor minimo que define la alarma"), 
                new ExchangeVariable_Double("Max_Value", "Valor maximo que define la alarma"),
                new ExchangeVariable_Double("Prior_Upper_Value", "que define la alarma"),
                new ExchangeVariable_Double("Prior_Lower_Value", "que define la alarma"),
                new ExchangeVariable_Double("Medium_Upper_Value", "que define la alarma"),
                new ExchangeVariable_Double("Medium_Lower_Value", "que define la alarma"),
                new ExchangeVariable_Long("Optimist_Lock", "Valor max del Optimist Lock de los registros"),
                new ExchangeVariable_String("Email", "Lista de direcciones de email para notificacion."),

                new ExchangeVariable_Long("Cod_For_Max", "Código de la Fórmula del Valor Máximo"),
                new ExchangeVariable_String("Type_For_Max", "Tipo de la fórmula del Valor Máximo"),
                new ExchangeVariable_Long("Cod_For_Min", "Código de la Fórmula del Valor Mínimo"),
                new ExchangeVariable_String("Type_For_Min", "Tipo de la fórmula del Valor Mínimo"),

                new ExchangeVariable_Long("Cod_For_Des", "Código de la Fórmula del Valor Mínimo"),
                new ExchangeVariable_String("Type_For_Des", "Tipo de la fórmula del Valor Mínimo"),
                new ExchangeVariable_Double("For_Des_Upper_Value", "que define la alarma"),
                new ExchangeVariable_Double("For_Des_Lower_Value", "que define la alarma"),

                new ExchangeVariable_Long("Cod_Mea_Max", "Código de la alarma de Medida del Valor Máximo"),
                new ExchangeVariable_String("Type_Mea_Max", "Tipo de la alarma de Medida del Valor Máximo"),
                new ExchangeVariable_Long("Cod_Mea_Min", "Código de la alarma de Medida del Valor Mínimo"),
                new ExchangeVariable_String("Type_Mea_Min", "Tipo de la alarma de Medida del Valor Mínimo")
            };
            // The returned start is kept because the inherited table may already hold definitions;
            // if it held three, Cod_Measure would sit at 3 and Type_Mea_Min at 23.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            // FormulaList is the only nested structure of an alert entry.
            ExchangeStructure complexDefinitions[] =
            {
                new FormulaList()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public UpdateDefAlert()
        {
            // Registered as both repeatable and mandatory, unlike the root and FormulaList, which
            // pass false for both flags.
            this("UpdateDefAlert", true, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public FormulaList getFormulaList() throws InvalidRequest
        {
            // FormulaList is registered non-repeatable, so only instance 0 is read.
            return (FormulaList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }

        public boolean existsFormulaList()
        {
            try
            {
                // A missing list shows up either as null or as InvalidRequest; both give false.
                return getFormulaList() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Long getCodMeasure() throws InvalidRequest
        {
            // Offset 0 is Cod_Measure; the second argument false is passed the same way by every
            // field getter in this file.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public boolean existsCodMeasure()
        {
            try
            {
                return getCodMeasure() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getMinValue() throws InvalidRequest
        {
            // Offsets 1 and 2 hold the plain minimum and maximum, minimum first, though the
            // getters list them in the same order as the array.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public boolean existsMinValue()
        {
            try
            {
                return getMinValue() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getMaxValue() throws InvalidRequest
        {
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public boolean existsMaxValue()
        {
            try
            {
                return getMaxValue() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getPriorUpperValue() throws InvalidRequest
        {
            // Offsets 3 to 6 hold the prior and medium bounds, upper before lower in each pair.
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public boolean existsPriorUpperValue()
        {
            try
            {
                return getPriorUpperValue() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getPriorLowerValue() throws InvalidRequest
        {
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }

        public boolean existsPriorLowerValue()
        {
            try
            {
                return getPriorLowerValue() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getMediumUpperValue() throws InvalidRequest
        {
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }

        public boolean existsMediumUpperValue()
        {
            try
            {
                return getMediumUpperValue() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getMediumLowerValue() throws InvalidRequest
        {
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }

        public boolean existsMediumLowerValue()
        {
            try
            {
                return getMediumLowerValue() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Long getOptimistLock() throws InvalidRequest
        {
            // Offset 7; the value is a boxed Long, so it can be null, which existsOptimistLock
            // reports as false.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }

        public boolean existsOptimistLock()
        {
            try
            {
                return getOptimistLock() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getEmail() throws InvalidRequest
        {
            // Offset 8 holds the email list as a single String; nothing here splits it into
            // addresses.
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
        }

        public boolean existsEmail()
        {
            try
            {
                return getEmail() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Long getCodForMax() throws InvalidRequest
        {
            // Offsets 9 to 12 hold the maximum then minimum formula code/type pairs, code first in
            // each pair.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
        }

        public boolean existsCodForMax()
        {
            try
            {
                return getCodForMax() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getTypeForMax() throws InvalidRequest
        {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
        }

        public boolean existsTypeForMax()
        {
            try
            {
                return getTypeForMax() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Long getCodForMin() throws InvalidRequest
        {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
        }

        public boolean existsCodForMin()
        {
            try
            {
                return getCodForMin() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getTypeForMin() throws InvalidRequest
        {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
        }

        public boolean existsTypeForMin()
        {
            try
            {
                return getTypeForMin() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public Long getCodForDes() throws InvalidRequest
        {
            // Offsets 13 to 16 hold the For_Des code and type followed by For_Des_Upper_Value and
            // For_Des_Lower_Value.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
        }

        public boolean existsCodForDes()
        {
            try
            {
                return getCodForDes() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getTypeForDes() throws InvalidRequest
        {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
        }

        public boolean existsTypeForDes()
        {
            try
            {
                return getTypeForDes() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getForDesUpperValue() throws InvalidRequest
        {
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
        }

        public boolean existsForDesUpperValue()
        {
            try
            {
                return getForDesUpperValue() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getForDesLowerValue() throws InvalidRequest
        {
            return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
        }

        public boolean existsForDesLowerValue()
        {
            try
            {
                return getForDesLowerValue() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }


        public Long getCodMeaMax() throws InvalidRequest
        {
            // Offsets 17 to 20, the last four definitions, hold the measure-alarm code/type pairs
            // for maximum then minimum; a field appended to the array would take offset 21.
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
        }

        public boolean existsCodMeaMax()
        {
            try
            {
                return getCodMeaMax() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getTypeMeaMax() throws InvalidRequest
        {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
        }

        public boolean existsTypeMeaMax()
        {
            try
            {
                return getTypeMeaMax() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Long getCodMeaMin() throws InvalidRequest
        {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
        }

        public boolean existsCodMeaMin()
        {
            try
            {
                return getCodMeaMin() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public String getTypeMeaMin() throws InvalidRequest
        {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], false);
        }

        public boolean existsTypeMeaMin()
        {
            try
            {
                return getTypeMeaMin() != null;
            }
            catch (InvalidRequest ex)
            {
                return false;
            }
        }




        /**
         * Container for the Formula entries of one alert, registered as neither repeatable nor
         * mandatory.
         */
        public static class FormulaList extends ExchangeStructure3
        {

            private int nInitialComplexDefinition;

            protected FormulaList(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                ExchangeStructure complexDefinitions[] =
                {
                    new Formula()
                };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public FormulaList()
            {
                // The structure is registered under the name Formula_list, which differs from the
                // class name.
                this("Formula_list", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public int getFormulaCount() throws InvalidRequest
            {
                return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
            }

            public Formula getFormula(int nIndex) throws InvalidRequest
            {
                // Same offset-and-cast scheme as getUpdateDefAlert, applied to the Formula
                // definition.
                return (Formula)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
            }

            public boolean existsFormula()
            {
                try
                {
                    // Zero formulas and a read failure both give false.
                    return getFormulaCount() > 0;
                }
                catch (InvalidRequest ex)
                {
                    return false;
                }
            }




            /**
             * One formula reference of an alert: code, type and begin and end dates, registered as
             * repeatable but not mandatory.
             */
            public static class Formula extends ExchangeStructure3
            {

                /**
                 * Start index of the four Formula variables; offsets 0 to 3 follow the constructor
                 * array order.
                 */
                private int nInitialSimpleDefinition;

                protected Formula(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable simpleDefinitions[] =
                    {
                        new ExchangeVariable_Long("Cod_formula", "Cod Formula de la formula asociada a la alarma"),
                        new ExchangeVariable_String("Type_formula", "Formula type"),
                        new ExchangeVariable_DateTime("Begin_Date_formula", "Begin validation date"),
                        new ExchangeVariable_DateTime("End_Date_formula", "End validation date")
                    };
                    // As in UpdateDefAlert, the start index is kept so offsets stay right whatever
                    // the inherited table already held.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }

                public Formula()
                {
                    this("Formula", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public Long getCodFormula() throws InvalidRequest
                {
                    // Returns the value as read; unlike the date getters it does not consult the
                    // session.
                    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                }

                public boolean existsCodFormula()
                {
                    try
                    {
                        return getCodFormula() != null;
                    }
                    catch (InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public String getTypeFormula() throws InvalidRequest
                {
                    // Offset 1 is Type_formula, returned without conversion.
                    return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
                }

                public boolean existsTypeFormula()
                {
                    try
                    {
                        return getTypeFormula() != null;
                    }
                    catch (InvalidRequest ex)
                    {
                        return false;
                    }
                }

                /**
                 * The raw value is passed through CenBdiTimeZoneHelper.convertToServerDate with
                 * the user id from the per-thread session, so the result depends on which
                 * user's session this thread last wrote.
                 */
                public Date getBeginDateFormula() throws InvalidRequest
                {
                    // Offset 2 is Begin_Date_formula; Java evaluates arguments left to right, so
                    // the field is read, and may throw InvalidRequest, before the session's user
                    // is looked up.
                    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenSapUpdateDefAlert__.SESSION.get().getUser().getId());
                }

                public boolean existsBeginDateFormula()
                {
                    try
                    {
                        // Goes through the converting getter, so it needs the thread's session as
                        // well, and only InvalidRequest is turned into false; any other exception
                        // from the conversion reaches the caller.
                        return getBeginDateFormula() != null;
                    }
                    catch (InvalidRequest ex)
                    {
                        return false;
                    }
                }

                /**
                 * Same conversion as getBeginDateFormula: it also depends on the per-thread
                 * session's user.
                 */
                public Date getEndDateFormula() throws InvalidRequest
                {
                    // Offset 3 is End_Date_formula, read before the session just as in
                    // getBeginDateFormula.
                    return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false), __CenSapUpdateDefAlert__.SESSION.get().getUser().getId());
                }
                
                public boolean existsEndDateFormula()
                {
                    try
                    {
                        // Like existsBeginDateFormula, the answer depends on the conversion
                        // succeeding for the session stored on this thread.
                        return getEndDateFormula() != null;
                    }
                    catch (InvalidRequest ex)
                    {
                        return false;
                    }
                }                
            }

        }
    }

}
