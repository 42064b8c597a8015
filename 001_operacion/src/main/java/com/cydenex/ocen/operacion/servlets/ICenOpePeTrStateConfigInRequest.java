/*
 * Declares a request carrying an estados_permiso_trabajo structure that holds two repeatable
 * lists: parametro entries, each with an id_petr_estado, and instalaciones entries, each with an
 * id_instalacion. The outer structure registers that structure as its only complex definition and
 * returns instance 0 of it. The inner structure registers Parametro at base plus 0 and
 * Instalaciones at base plus 1, and reads each list by count and by index. The leaf classes
 * register their single Long through appendFields and read it from fields, and every exists method
 * turns an InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePeTrStateConfigInRequest extends Request,
	IValidable

{
	public EstadosPermisoTrabajo getEstadosPermisoTrabajo()
			throws InvalidRequest;

	public boolean existsEstadosPermisoTrabajo();




	static class __CenOpePeTrStateConfigIn__ extends ExchangeStructure3
	{

        private int nInitialComplexDefinition;


		protected __CenOpePeTrStateConfigIn__(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bRepeatable, bMandatory);

            ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{
                new EstadosPermisoTrabajo()};
    
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
        }
    
        public __CenOpePeTrStateConfigIn__()
        {
            this("CenOpePeTrStateConfigIn", false, false);
    
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


		public com.cydenex.ocen.operacion.servlets.ICenOpePeTrStateConfigInRequest.EstadosPermisoTrabajo getEstadosPermisoTrabajo()
					throws InvalidRequest
		{
			// Reads instance 0 of the only complex definition. existsEstadosPermisoTrabajo wraps
			// this call and maps a null result or an InvalidRequest to false.
			return (EstadosPermisoTrabajo)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
		}

		public boolean existsEstadosPermisoTrabajo()
		{
			try
			{
				return(getEstadosPermisoTrabajo()!= null);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

	}


	static class EstadosPermisoTrabajo extends ExchangeStructure3
	{

        private int nInitialComplexDefinition;


		protected EstadosPermisoTrabajo(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bRepeatable, bMandatory);

            // Slot order matters here. Parametro is at base plus 0 and Instalaciones at base plus
            // 1, and the count and get methods below hard-code those offsets.
            ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{
                new Parametro(),
                new Instalaciones()};
    
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
        }
    
        public EstadosPermisoTrabajo()
        {
            this("estados_permiso_trabajo", false, false);
    
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }


		public int getParametroCount()
					throws InvalidRequest
		{
			// Reads the instance count of the parametro definition at base plus 0. Pair it with
			// getParametro(n), which reads the entry at position n of that same definition.
			return this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstanceCount();
		}

		public Parametro getParametro(int n)
					throws InvalidRequest
		{
			return (Parametro)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(n);
		}

		public boolean existsParametro()
		{
			try
			{
				// Tests the count rather than a single instance, so an empty list and a failed
				// read both give false.
				return(getParametroCount() > 0);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

		public int getInstalacionesCount()
					throws InvalidRequest
		{
			return this.readFinalStructureForRead(this.nInitialComplexDefinition+1).readInstanceCount();
		}

		public Instalaciones getInstalaciones(int n)
					throws InvalidRequest
		{
			return (Instalaciones)this.readFinalStructureForRead(this.nInitialComplexDefinition+1).readInstance(n);
		}

		public boolean existsInstalaciones()
		{
			try
			{
				return(getInstalacionesCount() > 0);
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}



		public static class Parametro extends ExchangeStructure3
		{

            private int nInitialField;


			protected Parametro(String strName, boolean bRepeatable, boolean bMandatory)
			{
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields=new ExchangeVariable[]{
					new ExchangeVariable_Long("id_petr_estado","",true)};
    
                nInitialField=appendFields(fields);
            }
    
            public Parametro()
            {
                // Passes true for bRepeatable, so parametro can occur many times inside its
                // parent. The outer structures pass false.
                this("parametro", true, false);
    
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }


			public Long getIdPetrEstado()
					throws InvalidRequest
			{
				// The read goes through fields and nInitialField, which appendFields set in the
				// constructor, rather than through simpleDefinitions.
				return (Long)readFieldValue(this.fields[this.nInitialField+0], false);
			}

			public boolean existsIdPetrEstado()
			{
				try
				{
					return(getIdPetrEstado()!= null);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

		}


		public static class Instalaciones extends ExchangeStructure3
		{

            private int nInitialField;


			protected Instalaciones(String strName, boolean bRepeatable, boolean bMandatory)
			{
                super(strName, bRepeatable, bMandatory);

                ExchangeVariable[] fields=new ExchangeVariable[]{
					new ExchangeVariable_Long("id_instalacion","",true)};
    
                nInitialField=appendFields(fields);
            }
    
            public Instalaciones()
            {
                this("instalaciones", true, false);
    
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }


			public Long getIdInstalacion()
					throws InvalidRequest
			{
				// Returns the boxed Long, so existsIdInstalacion can report a null as false
				// without any unboxing.
				return (Long)readFieldValue(this.fields[this.nInitialField+0], false);
			}

			public boolean existsIdInstalacion()
			{
				try
				{
					return(getIdInstalacion()!= null);
				}
				catch(InvalidRequest ex)
				{
					return false;
				}
			}

		}

	}

}
