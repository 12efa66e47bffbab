/*
 * Abstract bouncing enemy: it starts at a random pixel position, and subclasses only supply the
 * image. Each step, movementGhost looks one cell ahead on each axis through nextPosition and then
 * either moves or reverses that velocity component against the Grid.
 */
package Talrolia;

import java.awt.Graphics;
import java.awt.Image;
import java.util.List;
import java.util.Random;

public abstract class Ghost{
	
	static Random rand = new Random();
	
	int x; 
	int y;
	int dx;
	int dy;
	Image image;
	Direction current;
	final int vtot = 10;
	
	/**
	 * x falls in 48..719 and y in 48..527; the components always sum to 10, so for example dx 3
	 * gives dy 7.
	 */
	public Ghost(){
		x = rand.nextInt(672) + 48;
		y = rand.nextInt(480) + 48;
		dx = rand.nextInt(9) + 1;
		dy = vtot - dx;
		loadimage();
		
	}
	protected abstract void loadimage();
	
	/**
	 * A negative component looks at the cell containing the new position, while a non-negative one
	 * looks at the cell after it.
	 */
	public Tuple nextPosition(){
		Tuple next_ghostposition= new Tuple(0,0);
		if(dy<0){next_ghostposition.y = (Talrolia_2.convertPix(y+dy));}
		else{next_ghostposition.y = (Talrolia_2.convertPix(y+dy))+1;}			
		
		if(dx<0){next_ghostposition.x = (Talrolia_2.convertPix(x+dx));}
		else{next_ghostposition.x = (Talrolia_2.convertPix(x+dx))+1;}
		
		return next_ghostposition;
	}
	protected void movementGhost(Grid rooster,int gridState) {
		
		Tuple next_position = this.nextPosition();
		// Each axis is tested separately, so a ghost can slide along a wall on one axis while
		// bouncing on the other.
		if (rooster.grid[next_position.y][Talrolia_2.convertPix(x)].value == gridState){
			y+=dy;
		}
		else{
			if (this instanceof RedGhost){
				// A RedGhost erases the blocking cell, but only within rows 2..22 and columns
				// 2..30.
				if (next_position.y>1 && next_position.y<23){
					rooster.grid[next_position.y][Talrolia_2.convertPix(x)] = GridEnum.EMPTY;
				}
			}
			dy=-dy;
		}
		
		if (rooster.grid[Talrolia_2.convertPix(y)][next_position.x].value == gridState){
			x+=dx;
		}
		else{
			if (this instanceof RedGhost){
				if (next_position.x>1 && next_position.x<31){
					rooster.grid[Talrolia_2.convertPix(y)][next_position.x] = GridEnum.EMPTY;
				}
			}
			dx=-dx;
		}
	}
	
	public void checkNegative(){
		if(x+dx<0){dx=-dx;}
		if(y+dy<0){dy=-dy;}
	}
	
	public void collision(Ghost other){
		if (this instanceof OrangeGhost && other instanceof OrangeGhost){
			((OrangeGhost) this).Orange_collision((OrangeGhost)other);
		}
		else if (this instanceof OrangeGhost || other instanceof OrangeGhost){
			//do nothing
		}
		else {
			// The ghosts are already moving apart when their next-step distance grows, so their
			// velocities are left alone.
			if (Talrolia_2.distance(x+dx, other.x+other.dx, y+dy, other.y+other.dy)-Talrolia_2.distance(x, other.x, y, other.y)>0)
			{
				//relatie veranderd niet -> ghosts botsen niet
				return;
			}
			int conversion_factor = 1;
			if (this instanceof PinkGhost){
				if(other instanceof RedGhost){
					// This factor is 2; for example, with this.dx 3 and other.dx 4, this.dx
					// becomes 8 and other.dx becomes round(1.5), which is 2.
					conversion_factor = 10 / 5;
				}
			}
			int temp = dx;
			dx = conversion_factor*other.dx;
			other.dx = (int)Math.round(1.0/conversion_factor*temp);
			temp = dy;
			dy = conversion_factor*other.dy;
			other.dy = (int)Math.round(1.0/conversion_factor*temp);
		}
	}
	
	public boolean check_ghost_zone(int x, int y,List<Tuple> zone){
		// The parameters shadow the fields; the pixel position becomes a cell and is compared
		// against the zone by equals.
		Tuple ghost_position = new Tuple(Talrolia_2.convertPix(x),Talrolia_2.convertPix(y));
		for (Tuple t:zone){
			if (ghost_position.equals(t)){
				return true;
			}			 
		}
		return false;
	}
	public void draw(Graphics g){
		g.drawImage(image, x+Talrolia_2.Draw_deviation, y+Talrolia_2.Draw_deviation,null);
	}
}
