package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Groups the nested exchange structures used for this report result. It inherits the Result and
 * IValidable contracts and declares no methods of its own; nested classes of an interface are
 * implicitly public and static.
 */
public interface ICenopePadiCCFillReportResult extends Result, IValidable {

    ///////////RelacionIncidencias (begin)/////////////////////////////

    static class RelacionIncidencias extends ExchangeStructure3 /*ComplexDefinition*/{

        /**
         * Builds the "relacionIncidencias" structure holding five incidence substructures. This
         * constructor attaches no arranger, so any subclass that calls it directly must attach its
         * own, as the public constructor does.
         */
        protected RelacionIncidencias(String strName,
                boolean bRepeatable,
                boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            //Adding Complex defs
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[]{
                new IncidenciaI(),
                new IncidenciaII(),
                new IncidenciaIII(),
                new IncidenciaIV(),
                new IncidenciaV(),};
            // The local array above hides the complexDefinitions that the setters index. The
            // returned value is kept as the base to which each setter adds its fixed position:
            // IncidenciaI at +0 through IncidenciaV at +4. Reordering the array or inserting an
            // entry shifts these positions, and the setters would then write the wrong slot.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public RelacionIncidencias() {
            // Declared as neither repeatable nor mandatory.
            this("relacionIncidencias", false, false);
            // The arranger is attached only after this(...) has appended all five definitions, so
            // it is built on the complete structure.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        //Fields
        private int nInitialComplexDefinition;

        /**
         * Writes the instance into slot base+0, then updates the definition at that same offset,
         * so both calls must keep the same index. If either call throws InvalidResult, the
         * exception reaches the caller, and a throw from the write skips the update.
         */
        public void setIncidenciaI(IncidenciaI incidenciaI) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).
                    writeOnlyInstance(incidenciaI);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Same write-then-update pattern as setIncidenciaI, at position 1.
         */
        public void setIncidenciaII(IncidenciaII incidenciaII) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).
                    writeOnlyInstance(incidenciaII);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        /**
         * Same pattern at position 2.
         */
        public void setIncidenciaIII(IncidenciaIII incidenciaIII) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).
                    writeOnlyInstance(incidenciaIII);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }

        /**
         * Same pattern at position 3.
         */
        public void setIncidenciaIV(IncidenciaIV incidenciaIV) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 3).
                    writeOnlyInstance(incidenciaIV);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
        }

        /**
         * Same pattern at position 4, the last of the five appended definitions.
         */
        public void setIncidenciaV(IncidenciaV incidenciaV) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 4).
                    writeOnlyInstance(incidenciaV);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
        }

        ///////////IncidenciaI (begin)///////////////////////////

        public static class IncidenciaI extends ExchangeStructure3/*ComplexDefinition*/ {

            /**
             * Holds six string fields: inicio, fin, equipo, energia, licencia and comentario. Like
             * the outer structure, it attaches no arranger itself.
             */
            protected IncidenciaI(String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                //-- adding variables
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[]{
                    new ExchangeVariable_String("inicio", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("fin", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("equipo", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("energia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("licencia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("comentario", /*strDefaultVaule=*/"")
                };
                // The setters address fields as base plus array position. For example, if this
                // returns 2, setInicio uses slot 2 and setComentario uses slot 7. Keep the array
                // order and the setter offsets in step.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public IncidenciaI() {
               // Named "incidenciaI", and neither repeatable nor mandatory.
               this("incidenciaI", false, false);
               // Attached after this(...) has appended the six fields.
               writeArranger(new StructureArrangerNudeImpl2(this));
            }
            //Fields
            private int nInitialSimpleDefinition;

            /**
             * Writes the value, then updates the same definition. If the write throws
             * InvalidResult, the update is skipped.
             */
            public void setInicio(String inicio) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], inicio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setFin(String fin) throws InvalidResult {
                // Position 1 in the array, "fin".
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], fin);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setEquipo(String equipo) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], equipo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setEnergia(String energia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], energia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public void setLicencia(String licencia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], licencia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            public void setComentario(String comentario) throws InvalidResult {
                // Position 5, the last of the six fields.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], comentario);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
        }

        ///////////IncidenciaI (end)///////////////////////////

        ///////////IncidenciaII (begin)///////////////////////////

        public static class IncidenciaII extends ExchangeStructure3/*ComplexDefinition*/ {

            /**
             * Same six fields and offsets as IncidenciaI; only the structure name passed by the
             * public constructor differs.
             */
            protected IncidenciaII(String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                //-- adding variables
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[]{
                    new ExchangeVariable_String("inicio", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("fin", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("equipo", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("energia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("licencia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("comentario", /*strDefaultVaule=*/"")
                };
                // Same offsets as IncidenciaI: inicio at +0 through comentario at +5.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public IncidenciaII() {
               // Named "incidenciaII", and neither repeatable nor mandatory.
               this("incidenciaII", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));
            }
            //Fields
            private int nInitialSimpleDefinition;

            public void setInicio(String inicio) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], inicio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setFin(String fin) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], fin);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setEquipo(String equipo) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], equipo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setEnergia(String energia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], energia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public void setLicencia(String licencia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], licencia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            public void setComentario(String comentario) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], comentario);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
        }

        ///////////IncidenciaII (end)///////////////////////////

        ///////////IncidenciaIII (begin)///////////////////////////

        public static class IncidenciaIII extends ExchangeStructure3/*ComplexDefinition*/ {

            /**
             * Same six fields and offsets as IncidenciaI, under a different structure name.
             */
            protected IncidenciaIII(String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                //-- adding variables
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[]{
                    new ExchangeVariable_String("inicio", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("fin", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("equipo", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("energia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("licencia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("comentario", /*strDefaultVaule=*/"")
                };
                // Same offsets as IncidenciaI: inicio at +0 through comentario at +5.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public IncidenciaIII() {
               // Named "incidenciaIII", and neither repeatable nor mandatory.
               this("incidenciaIII", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));
            }
            //Fields
            private int nInitialSimpleDefinition;

            public void setInicio(String inicio) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], inicio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setFin(String fin) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], fin);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setEquipo(String equipo) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], equipo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setEnergia(String energia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], energia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public void setLicencia(String licencia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], licencia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            public void setComentario(String comentario) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], comentario);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
        }

        ///////////IncidenciaIII (end)///////////////////////////

        ///////////IncidenciaIV (begin)///////////////////////////

        public static class IncidenciaIV extends ExchangeStructure3/*ComplexDefinition*/ {

            /**
             * Same six fields and offsets as IncidenciaI, under a different structure name.
             */
            protected IncidenciaIV(String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                //-- adding variables
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[]{
                    new ExchangeVariable_String("inicio", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("fin", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("equipo", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("energia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("licencia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("comentario", /*strDefaultVaule=*/"")
                };
                // Same offsets as IncidenciaI: inicio at +0 through comentario at +5.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public IncidenciaIV() {
               // Named "incidenciaIV", and neither repeatable nor mandatory.
               this("incidenciaIV", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));
            }
            //Fields
            private int nInitialSimpleDefinition;

            public void setInicio(String inicio) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], inicio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setFin(String fin) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], fin);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setEquipo(String equipo) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], equipo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setEnergia(String energia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], energia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public void setLicencia(String licencia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], licencia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            public void setComentario(String comentario) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], comentario);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
        }

        ///////////IncidenciaIV (end)///////////////////////////

        ///////////IncidenciaV (begin)///////////////////////////

        public static class IncidenciaV extends ExchangeStructure3/*ComplexDefinition*/ {

            /**
             * Same six fields and offsets as IncidenciaI, under a different structure name.
             */
            protected IncidenciaV(String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                //-- adding variables
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[]{
                    new ExchangeVariable_String("inicio", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("fin", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("equipo", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("energia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("licencia", /*strDefaultVaule=*/""),
                    new ExchangeVariable_String("comentario", /*strDefaultVaule=*/"")
                };
                // Same offsets as IncidenciaI: inicio at +0 through comentario at +5.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

            public IncidenciaV() {
               // Named "incidenciaV", and neither repeatable nor mandatory.
               this("incidenciaV", false, false);
               writeArranger(new StructureArrangerNudeImpl2(this));
            }
            //Fields
            private int nInitialSimpleDefinition;

            public void setInicio(String inicio) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], inicio);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setFin(String fin) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], fin);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            public void setEquipo(String equipo) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], equipo);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            public void setEnergia(String energia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], energia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            public void setLicencia(String licencia) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], licencia);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
            }

            public void setComentario(String comentario) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], comentario);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
            }
        }

        ///////////IncidenciaV (end)///////////////////////////

    }
    ///////////RelacionIncidencias (end)/////////////////////////////

    ///////////HorasOperacion (begin)/////////////////////////////

    static class HorasOperacion extends ExchangeStructure3 /*ComplexDefinition*/{

        /**
         * Builds the "horasOperacion" structure from GrupoI, GrupoII and GrupoIII. It attaches no
         * arranger itself.
         */
        protected HorasOperacion(String strName,
                boolean bRepeatable,
                boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            //Adding Complex defs
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[]{
                new GrupoI(),
                new GrupoII(),
                new GrupoIII(),};
            // The local array hides the complexDefinitions that the setters index. GrupoI sits at
            // base+0, GrupoII at +1 and GrupoIII at +2, so the array order fixes the setter
            // offsets. For example, with a base of 4, setGrupoIII writes slot 6.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public HorasOperacion() {
            // Declared as neither repeatable nor mandatory.
            this("horasOperacion", false, false);
            // Attached only after this(...) has appended the three groups.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        //Fields
        private int nInitialComplexDefinition;

        /**
         * Writes into base+0, then updates that same definition. An InvalidResult from the write
         * skips the update and reaches the caller.
         */
        public void setGrupoI(GrupoI grupoI) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).
                    writeOnlyInstance(grupoI);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Same pattern at position 1.
         */
        public void setGrupoII(GrupoII grupoII) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).
                    writeOnlyInstance(grupoII);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        /**
         * Same pattern at position 2, the last appended group.
         */
        public void setGrupoIII(GrupoIII grupoIII) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).
                    writeOnlyInstance(grupoIII);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }
    }
}
