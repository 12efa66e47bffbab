/*
 * Holds the player's position, lives and the trail it draws through empty cells. On each tick,
 * movement turns key flags into 8-px moves that change heading only on block boundaries. path
 * records newly entered empty cells as PATH and reports when the trail reaches FILLED ground.
 * traceback lets a pink or red ghost that steps onto the trail start a TRACEBACK spread along it,
 * and death resets the player and hands the trail back to the grid.
 */
package Talrolia;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class Pacman {
	/**
	 * x and y are pixels from the top-left, state is the animation frame, and edge_traceback_left
	 * and edge_traceback_right are indices into path_list.
	 */
	int x,y,v,lives,state,edge_traceback_left,edge_traceback_right;
	/**
	 * 8 divides the 24-px block, so every third move lands back on a block boundary.
	 */
	final int speed = 8;
	Direction direction;
	Direction direction_to_remember;
	List<Tuple> path_list,neighbours_left,neighbours_right;
	boolean remember,traceback;
	
	public Pacman() {
		x = 0;
		y = 0;
		lives = 3;
		state = 0;
		direction = Direction.RIGHT;
		direction_to_remember = Direction.RIGHT;
		path_list = new ArrayList<>();
		neighbours_left = new ArrayList<>();
		neighbours_right = new ArrayList<>();
		remember = false;
		traceback = false;
	}
	public boolean can_move_rand(Direction direction) {
		switch(direction) {
		case DOWN: 
			// Limits are 0–744 in x and 0–552 in y, i.e. 31 and 23 blocks from the origin.
			if(y==552) {return false;}
			break;
		case UP: 
			if(y==0) {return false;}
			break;
		case LEFT: 
			if(x==0) {return false;}
			break;
		case RIGHT: 
			if(x==744) {return false;}
			break;
		}
		return true;
	}
	public boolean can_turn() {
		if(x%Talrolia_2.blockSize == 0 && y%Talrolia_2.blockSize == 0) {
			return true;
		}
		return false;
	}
	public void move(Direction directions) {
		switch(directions){
		case DOWN: 
				y+=speed;
				direction = Direction.DOWN;
				break;
				
		case UP: 
				y-=speed;
				direction = Direction.UP;
				break;
				
		case LEFT: 
				x-=speed;
				direction = Direction.LEFT;
				break;
				
		case RIGHT: 
				x+=speed;
				direction = Direction.RIGHT;
				break;
		}
	}
	public void continue_movement() {
		// Off the trail the player stops as soon as it is aligned; while drawing a trail it never
		// stops.
		if(path_list.isEmpty()) {
			if(can_turn()) {
				return;
			} else {
				move(direction);
			}
		} else {
			move(direction);
		}
	}
	/**
	 * keyPressedList is indexed like Direction.vals. The first pressed key that fits a branch
	 * decides; a pressed key that fits none falls through to the next key.
	 */
	public void movement(boolean[] keyPressedList) {
		int direction_finder = 0;
		
		for(boolean pressed: keyPressedList) {
			Direction new_direction = Direction.vals[direction_finder];
			if(pressed) {
				// While a trail exists the reverse key is ignored, since reversing would step onto
				// the trail and trigger check_suicide.
				if(!path_list.isEmpty() && direction.turnback().value == direction_finder) {
					continue_movement();
					return;
				}
				else if(can_move_rand(new_direction) && can_turn()) {
					move(new_direction);
					return;
				}
				else if(can_move_rand(new_direction) == false && can_turn()) {
					direction = new_direction;
					return;
				}
				else if(!path_list.isEmpty() && can_turn() == false) {
					remember = true;
					direction_to_remember = new_direction;
					move(direction);
					return;
				}
			}
			direction_finder++;
		}
		if(remember && can_turn()) {
			move(direction_to_remember);
			remember = false;
		} else {
			continue_movement();
		}
	}
	public boolean path(int x, int y, Grid rooster) {

		// Pixels are converted to cells with convertPix, so pixel (0,0) is cell (1,1).
		if(rooster.grid[Talrolia_2.convertPix(y)][Talrolia_2.convertPix(x)] == GridEnum.EMPTY) {
			add_path(Talrolia_2.convertPix(x),Talrolia_2.convertPix(y),rooster);
		} else if (!path_list.isEmpty() && rooster.grid[Talrolia_2.convertPix(y)][Talrolia_2.convertPix(x)] == GridEnum.FILLED) {
			return true;
		}
		check_suicide(rooster);
		return false;
	}
	public void add_path(int x,int y, Grid rooster) {
		// Cells are recorded only at block boundaries, so each cell is added once.
		if(can_turn() == false) {return;}
		Tuple coordinaten = new Tuple(x,y);
		Tuple neighbour_left = new Tuple(x + direction.turnleft().xvalue() , y + direction.turnleft().yvalue());
		Tuple neighbour_right = new Tuple(x + direction.turnright().xvalue() , y + direction.turnright().yvalue());
		
		path_list.add(coordinaten);
		rooster.grid[coordinaten.y][coordinaten.x] = GridEnum.PATH;
		
		// The new path cell is removed from both side lists, then its left and right cells are
		// added if still EMPTY. The lists therefore hold empty cells bordering each side of the
		// trail.
		if(!neighbours_left.isEmpty()) {
			check_overwriting_neighbour(coordinaten,neighbours_left);
		}
		if(!neighbours_right.isEmpty()) {
			check_overwriting_neighbour(coordinaten,neighbours_right);
		}
		
		if(rooster.grid[neighbour_left.y][neighbour_left.x] == GridEnum.EMPTY) {
				neighbours_left.add(neighbour_left);
		}
		if(rooster.grid[neighbour_right.y][neighbour_right.x] == GridEnum.EMPTY) {
				neighbours_right.add(neighbour_right);
			}
	}
	public void check_overwriting_neighbour(Tuple coordinaten, List<Tuple> neighbours) {
		boolean recheck = false;
		// After a removal the loop stops and restarts by recursion, which avoids changing the list
		// during iteration, until no equal element remains.
		for(Tuple neighbour: neighbours) {
			if(neighbour.equals(coordinaten)) {
				neighbours.remove(neighbour);
				recheck = true;
				break;
			}
		}
		if(recheck) { check_overwriting_neighbour(coordinaten,neighbours);
		}
	}
	public void check_suicide(Grid rooster) {
		for(Tuple pathElement: path_list) {
			Tuple pacman_location = new Tuple(Talrolia_2.convertPix(x),Talrolia_2.convertPix(y));
			
			if(pathElement.equals(pacman_location)) { 
				// The newest path element is the cell the player is entering, so matching it is
				// not a collision; matching any earlier element is.
				if(pathElement == path_list.get(path_list.size()-1)) {return;}
				death(rooster);

				return;
			}
		}
	}
	public void death(Grid rooster) {
		x = 0;
		y = 0;
		lives--;
		// The trail cells are released before path_list is cleared; reversing the two would pass
		// an empty list.
		rooster.remain_empty(path_list);
		path_list.clear();
		neighbours_left.clear();
		neighbours_right.clear();
		direction = Direction.RIGHT;
		remember = false;
		traceback = false;
	}
	public void traceback(Grid rooster,List<Ghost> ghosts) {
		if(traceback) {
			traceback_left(rooster);
			traceback_right(rooster);
			// Each call grows the TRACEBACK one cell toward each end, then kills the player if it
			// stands on a TRACEBACK cell. For example, a hit at index 3 of six cells marks 2 and
			// 4, then 1 and 5, then 0.
			check_death(rooster);
		}
		// Runs on every call, so a new ghost hit restarts the spread from that cell.
		check_start_traceback(rooster,ghosts);
	}
	public void traceback_left(Grid rooster) {
		if(edge_traceback_left == 0) {return;}
		edge_traceback_left--;
		rooster.grid[path_list.get(edge_traceback_left).y][path_list.get(edge_traceback_left).x] = GridEnum.TRACEBACK;
		
	}
	public void traceback_right(Grid rooster) {
		if(edge_traceback_right == path_list.size()-1) {return;}
		edge_traceback_right++;
		rooster.grid[path_list.get(edge_traceback_right).y][path_list.get(edge_traceback_right).x] = GridEnum.TRACEBACK;
		
	}
	public void check_death(Grid rooster) {
		if(rooster.grid[Talrolia_2.convertPix(y)][Talrolia_2.convertPix(x)] == GridEnum.TRACEBACK) {
			death(rooster);
			return;
		}
	}
	public void check_start_traceback(Grid rooster, List<Ghost> ghosts) {
		for(Ghost ghost:ghosts) {
			// nextPosition is used directly as [y][x] grid indices, so it is in cell coordinates.
			Tuple next_ghostposition = ghost.nextPosition();
			
			if(ghost instanceof PinkGhost || ghost instanceof RedGhost) {
				if(rooster.grid[next_ghostposition.y][next_ghostposition.x] == GridEnum.PATH) {
					int counter = 0;
					for(Tuple path_element: path_list) {
						if(path_element.equals(next_ghostposition)) {
							rooster.grid[path_element.y][path_element.x] = GridEnum.TRACEBACK;
							edge_traceback_left = counter;
							edge_traceback_right = counter;
							traceback = true;
							return;
						}
						counter+=1;
					}
				}
			}
		}
	}
	public void draw(Graphics g) {
		// state cycles 0..3 through the animation frames.
		g.drawImage(Images.subImg[direction.value][state],x+Talrolia_2.Draw_deviation,y+Talrolia_2.Draw_deviation,null);
		state = (state+1)%4;
	}
	
}
