/*
 * Builds a Result structure that lists annotations: a root holding one Global, which holds one
 * AnnotationList, which holds any number of Annotation entries of eight simple fields. Each
 * protected constructor registers its child definitions and keeps the start index that
 * appendComplexDefinitions or appendSimpleDefinitions returns. Every setter then finds its
 * definition as that index plus a fixed offset. The public constructors name the element, pass its
 * flags and then install an arranger. A per-thread Session in the root class supplies the user
 * whose time zone setFecha converts dates into, so it has to be written on the calling thread
 * before setFecha runs.
 */
package com.cydenex.ocen.sap.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenSapAnnotationInsertResult extends Result, IValidable
{

    static public class __CenSapAnnotationInsert__ extends ExchangeStructure3
    {

        /**
         * Start index of this structure's child definitions; setGlobal adds offset 0 to it.
         */
        private int nInitialComplexDefinition;

        protected __CenSapAnnotationInsert__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // Global is the only child, so it sits at offset 0 from the index kept below.
            ExchangeStructure[] complexDefinitions ={ new Global() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenSapAnnotationInsert__()
        {
            this("CenSapAnnotationInsert", false, false);
            // The arranger is installed only by the public constructor, after the protected one
            // has appended the child definitions.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * One static reference, held per thread. Annotation.setFecha reads
         * the user from it.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>()
        {
            // A thread that reads before any write gets a fresh Session rather than null. Because
            // the variable is inheritable, a thread started later takes its parent's value at the
            // moment it is created.
            protected Session initialValue()
            {
                return new Session();
            }
        };

        void writeSession(Session session)
        {
            // Replaces the calling thread's reference for all instances, not just this one, so setFecha
            // converts with whichever session this thread wrote last.
            SESSION.set(session);
        }

        /**
         * Returns the calling thread's Session, the same one setFecha reads through SESSION
         * directly.
         */
        Session readSession()
        {
            return SESSION.get();
        }

        /**
         * writeOnlyInstance stores myGlobal as the single Global instance, and
         * updateComplexStructure is then called with the same definition.
         */
        public void setGlobal(Global myGlobal) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myGlobal);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    /**
     * Same signature as the root class's setGlobal, which holds the Global instance for the
     * result.
     */
    public void setGlobal(Global myGlobal) throws InvalidResult;

    static public class Global extends ExchangeStructure3
    {

        private int nInitialComplexDefinition;

        protected Global(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            ExchangeStructure[] complexDefinitions ={ new AnnotationList() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public Global()
        {
            this("Global", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Stores the one AnnotationList instance at offset 0, then updates that same definition,
         * as setGlobal does one level up.
         */
        public void setAnnotationList(AnnotationList myAnnotationList) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myAnnotationList);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        static public class AnnotationList extends ExchangeStructure3
        {

            /**
             * Offset 0 from this index is the Annotation definition that both addAnnotation and
             * removeAnnotation use.
             */
            private int nInitialComplexDefinition;

            protected AnnotationList(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                ExchangeStructure[] complexDefinitions ={ new Annotation() };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            public AnnotationList()
            {
                this("Annotation_list", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Appends a further instance rather than replacing one, since Annotation is built as
             * repeatable; three calls leave three entries.
             */
            public void addAnnotation(Annotation myAnnotation) throws InvalidResult
            {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myAnnotation);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            /**
             * nInstanceIndex picks one of the instances already added; what an out-of-range index
             * does is left to removeInstance.
             */
            public void removeAnnotation(int nInstanceIndex) throws InvalidResult
            {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nInstanceIndex);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            static public class Annotation extends ExchangeStructure3
            {

                private int nInitialSimpleDefinition;

                protected Annotation(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    // Array order fixes the setter offsets: 0 id_element, 1 des_medida, 2 fecha, 3
                    // description, 4 to 6 the three flags, 7 tipo_fallo. Inserting or reordering
                    // entries moves every later setter onto the wrong field.
                    ExchangeVariable[] simpleDefinitions ={ new ExchangeVariable_String("id_element", "ID_ELEM_ARBOL ANOTACION FALLIDA", true), new ExchangeVariable_String("des_medida", "DESCRIPCION DEL ELEMENTO ASOCIADO POR LA MEDIDA ANOTACION FALLIDA"), new ExchangeVariable_DateTime("fecha", "FECHA ANOTACI\u00d3N FALLIDA", true), new ExchangeVariable_String("description", "DESCRIPCION ANOTACION FALLIDA", true), new ExchangeVariable_Int("flg_report_bol", "FLAG TO BOLLETIN REPORT FALLIDO", true), new ExchangeVariable_Int("flg_report_diag", "FLAG TO DIAGRAM FALLIDO", true), new ExchangeVariable_Int("flg_report_diag_evt", "FLAG TO DIAGRAM EVENT FALLIDO", true), new ExchangeVariable_String("tipo_fallo", "D-ANOTACI\u00d3N DUPLLICADA, F-FECHA FUTURA") };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }

                public Annotation()
                {
                    // Repeatable true and mandatory false; the repeatable flag is what lets
                    // AnnotationList hold several entries.
                    this("Annotation", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public void setIdElement(String myIdElement) throws InvalidResult
                {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdElement);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
                }

                public void setDesMedida(String myDesMedida) throws InvalidResult
                {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesMedida);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
                }

                /**
                 * myFecha is replaced by the converted value before the write, so the stored date
                 * is the converted one and not the caller's. The user id comes from the root
                 * class's SESSION on the current thread, so writeSession must have run on this
                 * thread, or on a parent before this thread started, for the intended user to be
                 * used.
                 */
                public void setFecha(Date myFecha) throws InvalidResult
                {
                    // Stored in the time zone of the session's user
                    myFecha = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecha, __CenSapAnnotationInsert__.SESSION.get().getUser().getId());
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myFecha);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
                }

                public void setDescription(String myDescription) throws InvalidResult
                {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDescription);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
                }

                public void setFlgReportBol(int myFlgReportBol) throws InvalidResult
                {
                    // Wraps the flag in an Integer before writing; setFlgReportDiag and
                    // setFlgReportDiagEvt do the same at offsets 5 and 6.
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Integer(myFlgReportBol));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
                }

                public void setFlgReportDiag(int myFlgReportDiag) throws InvalidResult
                {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Integer(myFlgReportDiag));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
                }

                public void setFlgReportDiagEvt(int myFlgReportDiagEvt) throws InvalidResult
                {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Integer(myFlgReportDiagEvt));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
                }

                /**
                 * Writes the string as given; nothing here checks it against the codes named in
                 * the field's description.
                 */
                public void setTipoFallo(String myTipoFallo) throws InvalidResult
                {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myTipoFallo);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
                }
            }
        }
    }
}
