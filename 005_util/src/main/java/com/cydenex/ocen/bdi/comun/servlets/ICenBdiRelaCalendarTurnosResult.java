/*
 * Describes the shape of the calendar shift result as nested exchange structures. The root holds a
 * repeatable tipo_turno, a single desglose and a single descripcion_turnos, and each of these
 * holds turno elements with its own fields. Every structure class registers its field and child
 * definitions in its constructor and remembers where they start. Each setter writes into the
 * definition at that start plus a fixed offset, then calls the matching update method.
 */
package com.cydenex.ocen.bdi.comun.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * These methods have the same signatures as the root structure's methods, so an implementation can
 * pass each call straight through, as the DOM version does.
 */
public interface ICenBdiRelaCalendarTurnosResult extends Result, IValidable {
    public void addTipoTurno(TipoTurno myTipoTurno) throws InvalidResult;
    public void setDesglose(Desglose myDesglose) throws InvalidResult;
    public void setDescripcionTurnos(DescripcionTurnos myDescripcionTurnos) throws InvalidResult;
    /**
     * Root element CenBdiRelaCalendarTurnos. Here TipoTurno means the interface-level class, not
     * the Desglose one, because the root is not nested inside Desglose.
     */
    public static class __CenBdiRelaCalendarTurnos__ extends ExchangeStructure3 {
        /**
         * Index in the inherited complexDefinitions array where this class's three children begin,
         * as returned by appendComplexDefinitions. The setters add 0, 1 or 2 to it.
         */
        private int nInitialComplexDefinition;
        protected __CenBdiRelaCalendarTurnos__(java.lang.String strName,
                boolean bRepeatable,
                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            // The order of this array fixes the offsets used below: TipoTurno is 0, Desglose is 1
            // and DescripcionTurnos is 2. Reordering it without changing the setters would send
            // values to the wrong child.
            ExchangeStructure complexDefinitions[] = {
                new TipoTurno(),
                new Desglose(),
                new DescripcionTurnos(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public
        __CenBdiRelaCalendarTurnos__(){
            // Neither repeatable nor mandatory. The other structures also pass their XML name and
            // flags through the protected constructor and then install a nude arranger.
            this("CenBdiRelaCalendarTurnos", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        /**
         * tipo_turno is built as repeatable, so it is added with addInstance and each call adds
         * one more.
         */
        public void addTipoTurno(TipoTurno myTipoTurno) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myTipoTurno);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * desglose and descripcion_turnos are single children, so they are written with
         * writeOnlyInstance instead of addInstance.
         */
        public void setDesglose(Desglose myDesglose) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myDesglose);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }
        public void setDescripcionTurnos(DescripcionTurnos myDescripcionTurnos) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myDescripcionTurnos);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }
    }
    /**
     * One shift type in the root list. It has three fields (id, description, colour) and a single
     * turnos child that holds its shifts.
     */
    public static class TipoTurno extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        protected TipoTurno(java.lang.String strName,
                boolean bRepeatable,
                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Long("id_tipo_turno", ""),
                new ExchangeVariable_String("desc_tipo_turno", ""),
                new ExchangeVariable_Long("color_tipo_turno", ""),
            };
            // Start of this class's three fields in the inherited simpleDefinitions array. The
            // offsets 0 to 2 follow the order of the array above.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            ExchangeStructure complexDefinitions[] = {
                new Turnos(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public
        TipoTurno(){
            this("tipo_turno", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        public void setTurnos(Turnos myTurnos) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myTurnos);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Offset 0 is id_tipo_turno. The long is boxed because the field is an
         * ExchangeVariable_Long.
         */
        public void setIdTipoTurno(long myIdTipoTurno) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdTipoTurno));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
        public void setDescTipoTurno(String myDescTipoTurno) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDescTipoTurno);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }
        /**
         * Offset 2 is color_tipo_turno, the third entry of the array, boxed to Long like the id.
         */
        public void setColorTipoTurno(long myColorTipoTurno) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myColorTipoTurno));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }
        /**
         * Single container under tipo_turno. Its only child definition is the repeatable
         * Turnos.Turno.
         */
        public static class Turnos extends ExchangeStructure3 {
            private int nInitialComplexDefinition;
            protected Turnos(java.lang.String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName,bRepeatable,bMandatory);
                ExchangeStructure complexDefinitions[] = {
                    new Turno(),
                };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }
            public
            Turnos(){
                this("turnos", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }
            /**
             * Offset 0 is the only child, so each call appends one more turno.
             */
            public void addTurno(Turno myTurno) throws InvalidResult {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myTurno);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * Shift of a type. It has five fields, with the start and end hours kept as strings at
             * offsets 3 and 4.
             */
            public static class Turno extends ExchangeStructure3 {
                private int nInitialSimpleDefinition;
                protected Turno(java.lang.String strName,
                        boolean bRepeatable,
                        boolean bMandatory) {
                    super(strName,bRepeatable,bMandatory);
                    ExchangeVariable simpleDefinitions[] = {
                        new ExchangeVariable_Long("id_rela_config_turnos", ""),
                        new ExchangeVariable_String("desc_turno", ""),
                        new ExchangeVariable_Long("color_turno", ""),
                        new ExchangeVariable_String("hora_inicio", ""),
                        new ExchangeVariable_String("hora_fin", ""),
                    };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }
                public
                Turno(){
                    this("turno", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                /**
                 * Offset 0 is id_rela_config_turnos.
                 */
                public void setIdRelaConfigTurnos(long myIdRelaConfigTurnos) throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdRelaConfigTurnos));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
                }
                public void setDescTurno(String myDescTurno) throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDescTurno);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
                }
                public void setColorTurno(long myColorTurno) throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myColorTurno));
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
                }
                /**
                 * Offset 3 is hora_inicio. The string is stored as given, with no format check
                 * here.
                 */
                public void setHoraInicio(String myHoraInicio) throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myHoraInicio);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
                }
                public void setHoraFin(String myHoraFin) throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myHoraFin);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
                }
            }
        }
    }
    /**
     * Breakdown element. Inside Desglose, the names TipoTurno and Turno resolve to its own nested
     * classes, which shadow the interface-level TipoTurno. So desglose uses different fields from
     * the root list.
     */
    public static class Desglose extends ExchangeStructure3 {
        private int nInitialComplexDefinition;
        protected Desglose(java.lang.String strName,
                boolean bRepeatable,
                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            // Offset 0 is Desglose.TipoTurno and offset 1 is Desglose.Turno. Both are repeatable
            // and are added one by one.
            ExchangeStructure complexDefinitions[] = {
                new TipoTurno(),
                new Turno(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public
        Desglose(){
            this("desglose", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        public void addTipoTurno(TipoTurno myTipoTurno) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myTipoTurno);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        public void addTurno(Turno myTurno) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).addInstance(myTurno);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }
        /**
         * Shift type within the breakdown. It has the same first three fields as the root
         * TipoTurno, plus turno_por_defecto at offset 3.
         */
        public static class TipoTurno extends ExchangeStructure3 {
            private int nInitialSimpleDefinition;
            protected TipoTurno(java.lang.String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName,bRepeatable,bMandatory);
                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_Long("id_tipo_turno", ""),
                    new ExchangeVariable_String("desc_tipo_turno", ""),
                    new ExchangeVariable_Long("color_tipo_turno", ""),
                    new ExchangeVariable_Long("turno_por_defecto", ""),
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public
            TipoTurno(){
                this("tipo_turno", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }
            public void setIdTipoTurno(long myIdTipoTurno) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdTipoTurno));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
            public void setDescTipoTurno(String myDescTipoTurno) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDescTipoTurno);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }
            public void setColorTipoTurno(long myColorTipoTurno) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myColorTipoTurno));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }
            /**
             * Offset 3 is the fourth definition, turno_por_defecto, boxed to Long.
             */
            public void setTurnoPorDefecto(long myTurnoPorDefecto) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Long(myTurnoPorDefecto));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }
        }
        /**
         * Shift within the breakdown. It carries its own id, the id of its type, a colour and a
         * date kept as a string.
         */
        public static class Turno extends ExchangeStructure3 {
            private int nInitialSimpleDefinition;
            protected Turno(java.lang.String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName,bRepeatable,bMandatory);
                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_Long("id_turno", ""),
                    new ExchangeVariable_Long("id_tipo_turno", ""),
                    new ExchangeVariable_Long("color_turno", ""),
                    new ExchangeVariable_String("fecha_turno", ""),
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public
            Turno(){
                this("turno", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }
            public void setIdTurno(long myIdTurno) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdTurno));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
            /**
             * Offset 1 is id_tipo_turno.
             */
            public void setIdTipoTurno(long myIdTipoTurno) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myIdTipoTurno));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }
            public void setColorTurno(long myColorTurno) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myColorTurno));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }
            /**
             * Offset 3 is fecha_turno, stored as given.
             */
            public void setFechaTurno(String myFechaTurno) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myFechaTurno);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }
        }
    }
    /**
     * Shift descriptions element. It is a single container whose only child is the repeatable
     * DescripcionTurnos.Turno.
     */
    public static class DescripcionTurnos extends ExchangeStructure3 {
        private int nInitialComplexDefinition;
        protected DescripcionTurnos(java.lang.String strName,
                boolean bRepeatable,
                boolean bMandatory) {
            super(strName,bRepeatable,bMandatory);
            ExchangeStructure complexDefinitions[] = {
                new Turno(),
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }
        public
        DescripcionTurnos(){
            this("descripcion_turnos", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        public void addTurno(Turno myTurno) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myTurno);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Its fields are in the reverse order of the other Turno classes: the description comes
         * first at offset 0 and the id second at offset 1.
         */
        public static class Turno extends ExchangeStructure3 {
            private int nInitialSimpleDefinition;
            protected Turno(java.lang.String strName,
                    boolean bRepeatable,
                    boolean bMandatory) {
                super(strName,bRepeatable,bMandatory);
                ExchangeVariable simpleDefinitions[] = {
                    new ExchangeVariable_String("des_turno", ""),
                    new ExchangeVariable_Long("id_turno", ""),
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }
            public
            Turno(){
                this("turno", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }
            public void setDesTurno(String myDesTurno) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myDesTurno);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }
            /**
             * Offset 1 is id_turno, the second entry of the array, boxed to Long.
             */
            public void setIdTurno(long myIdTurno) throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myIdTurno));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }
        }
    }
}
